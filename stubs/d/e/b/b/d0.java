// Stand-in for ExoPlayer 2.11.8's internal player (not served): reads no media. Its messages run on
// the app's looper; message 0 prepares a source, which is ready at once with one window per source.
package d.e.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import d.e.b.b.h1.x;

public class d0 implements Handler.Callback {
    // The playback thread of the real player. The stand-in has nothing to play, so it is never
    // started and a release has nothing to wait for.
    public final Thread k = new Thread("ExoPlayerImplInternal:Handler");
    public final Messages j;
    // Set once released.
    public boolean z;
    private final c0 player;

    public d0(c0 player, Looper looper) {
        this.player = player;
        this.j = new Messages(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages other than 0 are ignored here, whereas the internal player also acts on seeks,
        // stops and releases.
        if (msg.what == 0) {
            player.onPrepared(((x) msg.obj).windowCount());
        }
        return true;
    }

    public static final class Messages {
        public final Handler a;

        public Messages(Handler handler) {
            this.a = handler;
        }

        public void c(int what) {
            a.sendEmptyMessage(what);
        }
    }
}
