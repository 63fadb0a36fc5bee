// Stand-in for ExoPlayer 2.11.8's source for one media file (not served): keeps its Uri; one window.
package d.e.b.b.h1;

import android.net.Uri;

import d.e.b.b.d1.m;
import d.e.b.b.e1.f_2;
import d.e.b.b.l1.q;
import d.e.b.b.l1.t;

public class a0 extends x {
    public final Uri uri;

    public a0(Uri uri, q dataSourceFactory, f_2 extractorsFactory, m<?> drmSessionManager, t loadErrorPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }

    @Override
    public int windowCount() {
        return 1;
    }
}
