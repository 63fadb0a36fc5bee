// Stand-in for IronSource's banner layout (IronSourceBannerLayout, not served): a FrameLayout that
// shows a blank banner of its size once loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    final ISBannerSize size;
    BannerListener listener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void showBlankBanner() {
        float density = getResources().getDisplayMetrics().density;
        View banner = new View(getContext());
        banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
        removeAllViews();
        addView(banner, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }
}
