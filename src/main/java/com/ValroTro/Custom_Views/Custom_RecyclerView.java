/*
 * A RecyclerView whose constructors install a 4-column GridLayoutManager, so layouts that use it
 * need no manager of their own.
 */
package com.ValroTro.Custom_Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The media grid: a RecyclerView that comes with its own GridLayoutManager, whose span count the
 * pages set.
 */
public class Custom_RecyclerView extends RecyclerView {

    public Custom_RecyclerView(Context context) {
        // Delegates with null attrs, so both paths set the manager.
        this(context, null);
    }

    public Custom_RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }
}
