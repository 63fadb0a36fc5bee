/*
 * inflate builds the order dialog and returns its root, both options and both buttons; the
 * constructor is private, so inflate is the only way to make one.
 */
package app.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ValroTro.R;

/**
 * The views of layout_order_by_dialog: oldest first, newest first and OK / Cancel.
 */
public class OrderByDialogBinding {

    public final LinearLayout root;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final Button btnOk;
    public final Button btnCancel;

    private OrderByDialogBinding(LinearLayout root, RadioButton firstOption, RadioButton secondOption,
            Button btnOk, Button btnCancel) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    public static OrderByDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_order_by_dialog, null, false);
        // No view is checked, so a missing id gives a null field that fails only when used; the
        // root cast throws if the layout root is not a LinearLayout.
        return new OrderByDialogBinding((LinearLayout) view, view.findViewById(R.id.first_option),
                view.findViewById(R.id.second_option), view.findViewById(R.id.btn_ok), view.findViewById(R.id.btn_cancel));
    }
}
