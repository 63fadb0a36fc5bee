// Stand-in for ExoPlayer 2.11.8's track group array (not served): the stand-in has no tracks.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
