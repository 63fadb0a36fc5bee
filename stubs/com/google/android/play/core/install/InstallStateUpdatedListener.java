// Stand-in for Play Core 1.x's InstallStateUpdatedListener (not served): told each change of the
// update's install state.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
