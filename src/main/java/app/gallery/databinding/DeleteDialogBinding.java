/*
 * inflate builds the dialog layout, checks that both buttons exist and returns them with the root;
 * the constructor is private, so inflate is the only way to get one.
 */
package app.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValroTro.R;

/**
 * Views of layout_delete_dialog: the root that the dialog shows, and its Delete and Cancel buttons.
 */
public final class DeleteDialogBinding {

    public final LinearLayout root;
    public final TextView btnDelete;
    public final TextView btnCancel;

    private DeleteDialogBinding(LinearLayout root, TextView btnDelete, TextView btnCancel) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        // With no parent nothing is attached, and the root is returned as is for the caller to put
        // in a dialog.
        View view = inflater.inflate(R.layout.layout_delete_dialog, null, false);
        TextView btnDelete = view.findViewById(R.id.btn_delete);
        if (btnDelete == null) {
            // The message ends with the resource name in package:type/entry form, so the missing
            // view can be found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_delete)));
        }
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_cancel)));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DeleteDialogBinding((LinearLayout) view, btnDelete, btnCancel);
    }
}
