/*
 * Both fields are meant to hold the same TextView; the constructor stores any two it is given
 * without checking that.
 */
package app.databinding;

import android.widget.TextView;

/**
 * The views of ly_view_singletitle: a date header, whose root is its title.
 */
public class MediaTitleBinding {

    public final TextView root;
    public final TextView title;

    public MediaTitleBinding(TextView root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
