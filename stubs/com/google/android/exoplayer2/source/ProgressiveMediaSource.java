// Stand-in for ExoPlayer 2.11.8's source for one media file (not served): keeps its Uri; one window.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import d.e.b.b.d1.m;
import d.e.b.b.h1.x;

public class ProgressiveMediaSource extends x {

    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    public final Uri uri;

    public ProgressiveMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                  m<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorPolicy,
                                  String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        // Keeps only the Uri, dropping the factories, policy, cache key, interval and tag that
        // ExoPlayer's loads with.
        this.uri = uri;
    }

    @Override
    public int windowCount() {
        return 1;
    }
}
