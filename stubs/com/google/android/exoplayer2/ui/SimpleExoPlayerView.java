// Stand-in for ExoPlayer 2.11.8's SimpleExoPlayerView (not served): the player view, see d.e.b.b.k1.g_2.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import d.e.b.b.k1.g_2;

public class SimpleExoPlayerView extends g_2 {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
