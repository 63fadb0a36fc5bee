// Stand-in for ExoPlayer 2.11.8's audio focus manager (not served): the stand-in player plays no sound
// and takes no audio focus.
package d.e.b.b;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class r {
    // The player it reports to; release clears it.
    public SimpleExoPlayer c;

    public r(SimpleExoPlayer player) {
        this.c = player;
    }

    // Gives up audio focus; none is ever held.
    public void a() {
    }
}
