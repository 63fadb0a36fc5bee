// Stand-in for ExoPlayer 2.11.8's load control (not served): the stand-in player loads nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
