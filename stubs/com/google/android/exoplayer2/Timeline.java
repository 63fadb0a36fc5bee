// Stand-in for ExoPlayer 2.11.8's timeline (not served): the type the event listener receives.
package com.google.android.exoplayer2;

public class Timeline {
}
