// Stand-in for ExoPlayer 2.11.8's player interface (not served): its playback state the app reads, and
// its event listener, whose methods do nothing unless overridden.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /**
     * The only member here besides the listener. ExoPlayer's Player also has STATE_IDLE,
     * STATE_READY and STATE_ENDED and its playback methods.
     */
    int STATE_BUFFERING = 2;

    interface EventListener {
        // The stand-in calls it when the player is on a new window of a prepared source.
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        // Play-when-ready or the playback state changed.
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters params) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onSeekProcessed() {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }
    }
}
