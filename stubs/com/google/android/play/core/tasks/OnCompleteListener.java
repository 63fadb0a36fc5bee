// Stand-in for Play Core 1.x's task listener (OnCompleteListener, not served).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
