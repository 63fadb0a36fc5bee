// Stand-in for Facebook Audience Network's MediaView (not served): a plain view; the stand-in's ads
// have no media to show in it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
