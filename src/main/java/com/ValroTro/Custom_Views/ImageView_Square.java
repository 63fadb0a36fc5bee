/*
 * Makes a square ImageView by passing the width spec as the height spec to ImageView's measure, so
 * the height follows the width it is given.
 */
package com.ValroTro.Custom_Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A tile's thumbnail: as tall as it is wide.
 */
public class ImageView_Square extends ImageView {

    public ImageView_Square(Context context) {
        super(context);
    }

    public ImageView_Square(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
