/*
 * Handles the two buttons of a dialog raised from the combos screen: the positive button starts
 * the cart activity from that screen and then dismisses the dialog, while the negative button only
 * dismisses it.
 */
package app.combo.activity;

import android.content.Intent;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.ui.dialog.AlertDialogBuilder;

public class CombosDialogListener implements AlertDialogBuilder.DialogActionListener {
    public final CombosActivity activity;

    public CombosDialogListener(CombosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog) {
        activity.startActivity(new Intent(activity, OrderCartActivity.class));
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
