// Stand-in for ExoPlayer 2.11.8's playback info (not served): where the player is and in which state.
package d.e.b.b;

public class m0 {
    public final int windowIndex;
    public final long positionMs;
    // Windows of the prepared source; 0 until the source is prepared.
    public final int windowCount;
    // 1 idle, 2 buffering, 3 ready, 4 ended.
    public final int playbackState;

    public m0(int windowIndex, long positionMs, int windowCount, int playbackState) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.windowCount = windowCount;
        this.playbackState = playbackState;
    }
}
