/*
 * inflate builds the dialog from its layout and hands back the root, the four options and the two
 * buttons; the private constructor leaves inflate as the only way to make one.
 */
package app.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ValroTro.R;

/**
 * The views of layout_group_by_dialog: the four group types (day, month, year, none) and OK / Cancel.
 */
public class GroupByDialogBinding {

    public final LinearLayout root;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    public final RadioButton fourthOption;
    public final Button btnOk;
    public final Button btnCancel;

    private GroupByDialogBinding(LinearLayout root, RadioButton firstOption, RadioButton secondOption,
            RadioButton thirdOption, RadioButton fourthOption, Button btnOk, Button btnCancel) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    public static GroupByDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_group_by_dialog, null, false);
        // Unlike DeleteDialogBinding, no view is checked here: a missing id leaves its field null,
        // and nothing fails until that field is used. The root is cast to LinearLayout, which
        // throws if the layout's root is another type.
        return new GroupByDialogBinding((LinearLayout) view, view.findViewById(R.id.first_option),
                view.findViewById(R.id.second_option), view.findViewById(R.id.third_option),
                view.findViewById(R.id.fourth_option), view.findViewById(R.id.btn_ok), view.findViewById(R.id.btn_cancel));
    }
}
