/*
 * Dismisses the order-by dialog on cancel; it writes no preference and reloads no page, so the
 * earlier ordering stays in effect.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;

/**
 * Cancel on the order-by dialog: closes it and the saved order type stays.
 */
public class OrderByCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public OrderByCancelListener(Activity_Main activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
