// Stand-in for ExoPlayer 2.11.8's clock (not served): DEFAULT is the default one; the stand-in reads no time.
package com.google.android.exoplayer2.util;

public interface Clock {
    Clock DEFAULT = new Clock() {
    };
}
