// Stand-in for ExoPlayer 2.11.8's track selection array (not served): the stand-in selects no tracks.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
