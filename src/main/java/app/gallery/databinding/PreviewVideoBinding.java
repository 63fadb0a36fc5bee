/*
 * Holds a video preview page's root, thumbnail, play button and its vplay container, all set once
 * in the constructor and never checked for null.
 */
package app.gallery.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of ly_fragment_previewvideo: the video's thumbnail and the play button in vplay.
 */
public class PreviewVideoBinding {

    public final RelativeLayout rootView;
    public final ImageView imgPlay;
    public final ImageView thumbnail;
    public final LinearLayout vplay;

    public PreviewVideoBinding(RelativeLayout rootView, ImageView imgPlay, ImageView thumbnail, LinearLayout vplay) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
        this.thumbnail = thumbnail;
        this.vplay = vplay;
    }
}
