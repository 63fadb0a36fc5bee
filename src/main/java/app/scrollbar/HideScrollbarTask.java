/*
 * When run, fades the scrollbar's date bubble to fully transparent; it stays in the layout.
 */
package app.scrollbar;

import com.ValroTro.Custom_Views.Fast_Scrolling;

public class HideScrollbarTask implements Runnable {

    public final Fast_Scrolling scrollbar;

    public HideScrollbarTask(Fast_Scrolling scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public void run() {
        scrollbar.dateBubble.animate()
                .alpha(0f)
                .start();
    }

}
