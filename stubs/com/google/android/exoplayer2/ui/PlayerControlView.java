// Stand-in for ExoPlayer 2.11.8's PlayerControlView (not served): inflates the layout its
// controller_layout_id attribute names into itself and shows or hides it; it drives no buttons.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import d.e.b.b.w0;

public class PlayerControlView extends FrameLayout {
    public w0 player;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("controller_layout_id", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
    }

    public void setPlayer(w0 player) {
        this.player = player;
    }

    // Whether the controls are showing.
    public boolean i() {
        return getVisibility() == VISIBLE;
    }

    public void g() {
        setVisibility(GONE);
    }

    public void q() {
        setVisibility(VISIBLE);
    }
}
