// Stand-in for Play Core 1.x's InstallStateUpdatedListener (not served): told each change of the
// update's install state.
package d.e.b.f.a.d;

public interface c_2 {

    void onStateUpdate(InstallState state);
}
