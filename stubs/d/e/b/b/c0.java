// Stand-in for ExoPlayer 2.11.8's player implementation (not served): keeps the playback info and
// play-when-ready, and calls back its listeners when they change.
package d.e.b.b;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.CopyOnWriteArrayList;

public class c0 {
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    // Handler on the app's looper for the player's events.
    public final Handler e;
    public final d0 f;
    public m0 t_2 = new m0(0, 0, 0, 1);
    public boolean playWhenReady;
    // A prepare is pending, and the operations the internal player has not yet acknowledged.
    public boolean p;
    public int o;

    public c0(Looper looper) {
        this.e = new Handler(looper);
        this.f = new d0(this, looper);
    }

    // A playback info in the given state that keeps or resets the position and the prepared windows.
    public m0 c(boolean resetPosition, boolean resetState, boolean resetInternalState, int playbackState) {
        return new m0(resetPosition ? 0 : t_2.windowIndex, resetPosition ? 0 : t_2.positionMs,
                resetState ? 0 : t_2.windowCount, playbackState);
    }

    // Makes info current and tells the listeners: tracks change when a prepared source is on a new
    // window, and the state callback follows the playback state.
    public void p(m0 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        m0 old = t_2;
        t_2 = info;
        if (info.windowCount > 0 && (old.windowCount == 0 || old.windowIndex != info.windowIndex)) {
            for (BasePlayer.ListenerHolder holder : listeners) {
                holder.listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
            }
        }
        if (old.playbackState != info.playbackState) {
            notifyState();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public void seekTo(int windowIndex, long positionMs) {
        p(new m0(windowIndex, positionMs, t_2.windowCount, t_2.playbackState), true, 1, 0, true);
    }

    // Called by the internal player once it has prepared a source of windowCount windows. A prepare
    // that a release has already cut short (state back to idle) is dropped.
    void onPrepared(int windowCount) {
        if (t_2.playbackState != 2) {
            return;
        }
        p = false;
        o--;
        p(new m0(t_2.windowIndex, t_2.positionMs, windowCount, 3), false, 0, 0, false);
    }

    private void notifyState() {
        for (BasePlayer.ListenerHolder holder : listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, t_2.playbackState);
        }
    }
}
