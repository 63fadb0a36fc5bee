/*
 * Holds the same six views as AlbumItemBinding, but for the grid card layout, so code that fills
 * either kind of album cell can set the cover, name and count the same way. The constructor only
 * stores what it receives and checks nothing for null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of view_singlealbum_second, one album as a grid card: the cover in its card, the folder name and the file count.
 */
public class AlbumSecondItemBinding {

    public final LinearLayout root;
    public final CardView cardView;
    public final LinearLayout itemLayout;
    public final TextView name;
    public final TextView size;
    public final ImageView thumbnail;

    public AlbumSecondItemBinding(LinearLayout root, CardView cardView, LinearLayout itemLayout, TextView name,
            TextView size, ImageView thumbnail) {
        this.root = root;
        this.cardView = cardView;
        this.itemLayout = itemLayout;
        this.name = name;
        this.size = size;
        this.thumbnail = thumbnail;
    }
}
