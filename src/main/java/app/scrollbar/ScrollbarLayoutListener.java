/*
 * On each global layout pass, copies the RecyclerView's height into the scrollbar's viewHeight, so
 * the stored height follows resizes.
 */
package app.scrollbar;

import android.view.ViewTreeObserver;

import com.ValroTro.Custom_Views.Fast_Scrolling;

public class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Fast_Scrolling scrollbar;

    public ScrollbarLayoutListener(Fast_Scrolling scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public void onGlobalLayout() {
        scrollbar.viewHeight = scrollbar.recyclerView.getHeight();
    }

}
