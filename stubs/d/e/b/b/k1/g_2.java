// Stand-in for ExoPlayer 2.11.8's player view (not served): shows no video and builds no controller of
// its own (l_2 stays null, as with its controller turned off); it holds the player.
package d.e.b.b.k1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;

import d.e.b.b.w0;

public class g_2 extends FrameLayout {
    public PlayerControlView l_2;
    public w0 player;

    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(w0 player) {
        this.player = player;
    }

    // Hides the controller.
    public void h() {
        if (l_2 != null) {
            l_2.g();
        }
    }

    // Shows the controller; the stand-in's controller has no hide timeout either way.
    public void m(boolean showIndefinitely) {
        if (l_2 != null) {
            l_2.q();
        }
    }

    // The controller stays up while nothing plays.
    public boolean l() {
        return player == null || !player.S();
    }
}
