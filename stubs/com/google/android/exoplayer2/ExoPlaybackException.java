// Stand-in for ExoPlayer 2.11.8's playback error (not served): the type the event listener receives.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
