// Stand-in for Facebook Audience Network's NativeAd (not served): a load answers on the main thread,
// "loaded" with empty texts and no call to action when the placement id is non-empty, "failed" (no
// fill) when empty. It keeps the views registered for interaction until unregistered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private final String placementId;
    private boolean loaded;
    private View registeredView;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        final boolean filled = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (config.listener == null) {
                    return;
                }
                if (filled) {
                    config.listener.onAdLoaded(NativeAd.this);
                } else {
                    config.listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        unregisterView();
        loaded = false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    /**
     * Only records the views. The library also attaches its click and impression handling to them,
     * so tapping a clickable view does nothing here.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickViews) {
        unregisterView();
        registeredView = view;
        clickableViews.addAll(clickViews);
    }

    public void unregisterView() {
        registeredView = null;
        clickableViews.clear();
    }

    public static class NativeLoadAdConfigBuilder {

        private NativeAdListener listener;

        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {

        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
