// Stand-in for Facebook Audience Network's banner AdView (not served): a load answers on the main
// thread, "loaded" with a blank banner of the ad's height when the placement id is non-empty,
// "failed" (no fill) when empty.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * No request is made: the answer comes on the next main-looper turn, where the library fetches
     * the ad over the network. A test must idle the looper before it sees the banner or the
     * listener call.
     */
    public void loadAd(final AdViewLoadConfig config) {
        final boolean filled = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    View banner = new View(getContext());
                    banner.setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
                    removeAllViews();
                    addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
                            (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
                }
                if (config.listener == null) {
                    return;
                }
                if (filled) {
                    config.listener.onAdLoaded(AdView.this);
                } else {
                    config.listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    public static class AdViewLoadConfigBuilder {

        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {

        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
