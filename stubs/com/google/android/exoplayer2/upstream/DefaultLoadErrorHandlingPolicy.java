// Stand-in for ExoPlayer 2.11.8's load error policy (not served): the stand-in loads nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
