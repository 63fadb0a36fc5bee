/*
 * Holds one media tile's views: the selection mark, the square thumbnail and the duration text.
 * All four are set once in the constructor and never checked for null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ValroTro.Custom_Views.ImageView_Square;

/**
 * The views of ly_view_singlemedia: one media tile.
 */
public class MediaItemBinding {

    public final RelativeLayout root;
    public final ImageView select;
    public final ImageView_Square thumbnail;
    public final TextView videoDuration;

    public MediaItemBinding(RelativeLayout root, ImageView select, ImageView_Square thumbnail, TextView videoDuration) {
        this.root = root;
        this.select = select;
        this.thumbnail = thumbnail;
        this.videoDuration = videoDuration;
    }
}
