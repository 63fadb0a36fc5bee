// Stand-in for ExoPlayer 2.11.8's extractors factory (not served): the stand-in extracts nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
