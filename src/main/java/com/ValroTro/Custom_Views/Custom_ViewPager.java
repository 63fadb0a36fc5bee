/*
 * A plain ViewPager subclass whose constructors only pass their arguments to ViewPager.
 */
package com.ValroTro.Custom_Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class Custom_ViewPager extends ViewPager {

    public Custom_ViewPager(Context context) {
        super(context);
    }

    public Custom_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
