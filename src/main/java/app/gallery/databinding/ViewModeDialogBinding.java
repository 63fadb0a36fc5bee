/*
 * Holds the view-mode dialog's root, its radio group and the Grid and List buttons in that group,
 * set once by the constructor with no null checks.
 */
package app.gallery.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The views of ly_change_viewmode: the Albums page's view modes, Grid and List.
 */
public class ViewModeDialogBinding {

    public final LinearLayout root;
    public final RadioGroup grpViewtype;
    public final RadioButton typeGrid;
    public final RadioButton typeList;

    public ViewModeDialogBinding(LinearLayout root, RadioGroup grpViewtype, RadioButton typeGrid, RadioButton typeList) {
        this.root = root;
        this.grpViewtype = grpViewtype;
        this.typeGrid = typeGrid;
        this.typeList = typeList;
    }
}
