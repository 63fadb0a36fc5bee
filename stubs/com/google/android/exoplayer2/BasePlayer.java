// Stand-in for ExoPlayer 2.11.8's base player (not served): here only the holder its listener lists keep.
package com.google.android.exoplayer2;

public class BasePlayer {

    /**
     * Lacks ExoPlayer's invoke and release methods.
     */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
