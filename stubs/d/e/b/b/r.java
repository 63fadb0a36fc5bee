// Stand-in for ExoPlayer 2.11.8's audio focus manager (not served): the stand-in player plays no sound
// and takes no audio focus.
package d.e.b.b;

public class r {
    // The player it reports to; release clears it.
    public w0 c;

    public r(w0 player) {
        this.c = player;
    }

    // Gives up audio focus; none is ever held.
    public void a() {
    }
}
