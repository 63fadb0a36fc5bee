// Stand-in for Facebook Audience Network's AdOptionsView (not served): the ad choices view of a
// native ad; the stand-in's is empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
