// Stand-in for ExoPlayer 2.11.8's Assertions (not served): the state check its player builder makes.
package com.google.android.exoplayer2.util;

public final class Assertions {

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
