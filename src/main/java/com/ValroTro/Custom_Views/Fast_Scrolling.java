/*
 * Draws a draggable scrollbar over a RecyclerView. setupRecyclerView attaches a scroll listener
 * and a global layout listener, each built with this view, and updateThumbPosition maps the public
 * scrollOffset onto the track between 0 and viewHeight minus the thumb height. A drag on the thumb
 * calls dragTo, which scrolls the list instead of moving the thumb directly. The bubble is shown
 * on press and hidden by a delayed HideScrollbarTask.
 */
package com.ValroTro.Custom_Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.R;

import app.model.MediaItem;
import app.scrollbar.DateScrollListener;
import app.scrollbar.HideScrollbarTask;
import app.scrollbar.ScrollbarLayoutListener;

import java.util.ArrayList;

/**
 * The media list's scrollbar, laid over the list: a thumb that follows the list's scroll offset
 * within [0, maxScrollOffset] and can be dragged to scroll it, and a date bubble beside the thumb
 * that shows while the list is dragged and then fades out.
 */
public class Fast_Scrolling extends FrameLayout {

    public RecyclerView recyclerView;
    public TextView dateBubble;
    public View thumb;
    /**
     * False while the content fits in the list's height: no thumb and no bubble.
     */
    public boolean isScrollable;
    public int scrollOffset, maxScrollOffset, viewHeight;
    public HideScrollbarTask hideTask = new HideScrollbarTask(this);
    public DateScrollListener scrollListener;
    public ScrollbarLayoutListener layoutListener;

    public Fast_Scrolling(Context context) {
        this(context, null);
    }

    public Fast_Scrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ly_fast_scroller, this);
        dateBubble = findViewById(R.id.date_bubble);
        thumb = findViewById(R.id.scroll_thumb);
        // The bubble starts transparent and the thumb gone, so nothing shows until
        // setContentHeight finds the content scrollable.
        dateBubble.setAlpha(0f);
        thumb.setVisibility(GONE);
    }

    /**
     * Follows recyclerView from now on; a reload calls this again, which drops the listeners of
     * the previous call.
     */
    public void setupRecyclerView(RecyclerView recyclerView, ArrayList<MediaItem> items) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        this.recyclerView = recyclerView;
        scrollListener = new DateScrollListener(this, items);
        layoutListener = new ScrollbarLayoutListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The offset starts at the list's current position, so an already scrolled list keeps its
        // place; setContentHeight clamps it later.
        scrollOffset = recyclerView.computeVerticalScrollOffset();
    }

    /**
     * The full height of the list's content: the thumb's range is that less the list's height.
     */
    public void setContentHeight(int height) {
        // Reads viewHeight as it stands. Example: content 3000 with viewHeight 1000 gives a
        // maxScrollOffset of 2000; content 800 gives 0, which hides the thumb.
        maxScrollOffset = Math.max(0, height - viewHeight);
        isScrollable = maxScrollOffset > 0;
        scrollOffset = clamp(0, maxScrollOffset, scrollOffset);
        thumb.setVisibility(isScrollable ? VISIBLE : GONE);
        updateThumbPosition();
    }

    public int clamp(int min, int max, int value) {
        return Math.max(min, Math.min(max, value));
    }

    public void updateThumbPosition() {
        // A zero range returns early, which also keeps the division below from dividing by zero.
        if (maxScrollOffset == 0) {
            return;
        }
        // The long cast keeps the product from overflowing an int. Example: offset 1000 of a max
        // of 2000, viewHeight 1000 and a thumb of 100 give y = 1000 * 900 / 2000 = 450.
        int y = (int) ((long) scrollOffset * (viewHeight - thumb.getHeight()) / maxScrollOffset);
        thumb.setTranslationY(y);
        dateBubble.setTranslationY(clamp(0, Math.max(0, viewHeight - dateBubble.getHeight()), y));
    }

    public void showDateBubble() {
        removeCallbacks(hideTask);
        dateBubble.animate().cancel();
        dateBubble.setAlpha(1f);
    }

    /**
     * The bubble stays a second, then HideScrollbarTask fades it.
     */
    public void hideDateBubble() {
        // Removing first means repeated calls restart the one-second wait instead of queueing
        // several hides.
        removeCallbacks(hideTask);
        postDelayed(hideTask, 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the thumb drags it; any other touch goes on to the list below.
                float top = thumb.getTop() + thumb.getTranslationY();
                if (!isScrollable || event.getX() < thumb.getLeft() || event.getY() < top || event.getY() > top + thumb.getHeight()) {
                    // Returning false on ACTION_DOWN also means this view gets no MOVE or UP
                    // events for that gesture.
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                showDateBubble();
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideDateBubble();
                return true;
        }
        return false;
    }

    /**
     * Scrolls the list so that the thumb's centre comes to y; the list's scroll callback then
     * moves the thumb and updates the date.
     */
    public void dragTo(float y) {
        // max(1, ...) avoids dividing by zero when the thumb is as tall as the view.
        int track = Math.max(1, viewHeight - thumb.getHeight());
        int thumbTop = clamp(0, track, (int) (y - thumb.getHeight() / 2f));
        // Example: viewHeight 1000, a thumb of 100 and a max of 2000; y 500 gives thumbTop 450 and
        // target 450 * 2000 / 900 = 1000.
        int target = (int) ((long) thumbTop * maxScrollOffset / track);
        recyclerView.scrollBy(0, target - scrollOffset);
    }
}
