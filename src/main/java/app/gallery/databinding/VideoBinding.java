/*
 * Holds a media page's grid and scroller; ImageFragment builds it only after finding both views,
 * so neither field is null there.
 */
package app.gallery.databinding;

import android.widget.RelativeLayout;

import com.ValroTro.Custom_Views.Custom_RecyclerView;
import com.ValroTro.Custom_Views.Fast_Scrolling;

/**
 * The views of ly_fragment_video: the media grid and its scrollbar.
 */
public class VideoBinding {

    public final RelativeLayout rootView;
    public final Custom_RecyclerView recyclerView;
    public final Fast_Scrolling scroller;

    public VideoBinding(RelativeLayout rootView, Custom_RecyclerView recyclerView, Fast_Scrolling scroller) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scroller = scroller;
    }
}
