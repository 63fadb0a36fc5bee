// Stand-in for ExoPlayer 2.11.8's track selector and its parameters (not served): selects nothing.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {

    public DefaultTrackSelector(Context context) {
    }

    public static class Parameters {

        public static Parameters getDefaults(Context context) {
            return new Parameters();
        }
    }
}
