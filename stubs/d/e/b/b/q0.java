// Stand-in for ExoPlayer 2.11.8's player interface (not served): here only its event listener.
package d.e.b.b;

import d.e.b.b.h1.i0;
import d.e.b.b.j1.h_2;

public interface q0 {

    interface a_2 {
        // Tracks changed: the stand-in calls it when the player is on a new window of a prepared source.
        void A(i0 trackGroups, h_2 trackSelections);

        // Play-when-ready or the playback state changed.
        void f(boolean playWhenReady, int playbackState);

        void D(boolean isLoading);

        void F(n0 params);

        void J(boolean isPlaying);

        void c();

        void e(int reason);

        void g(boolean enabled);

        void h(int repeatMode);

        void n(int reason);

        void o(a0 error);

        void s(x0 timeline, int reason);
    }
}
