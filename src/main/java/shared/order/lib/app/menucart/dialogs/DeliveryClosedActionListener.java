package shared.order.lib.app.menucart.dialogs;

import android.app.Activity;
import android.os.Bundle;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import app.ui.dialog.AlertDialogBuilder;

/**
 * The "delivery closed" dialog's buttons: "see other restaurants" leaves the cart and the menu
 * behind it; "select new items" goes back to the menu.
 */
public class DeliveryClosedActionListener implements AlertDialogBuilder.DialogActionListener {
    public final Activity activity;
    public final int resId;
    public final Bundle bundleParams;
    public final String source;

    public DeliveryClosedActionListener(Activity activity, int resId, Bundle bundleParams, String source) {
        this.activity = activity;
        this.resId = resId;
        this.bundleParams = bundleParams;
        this.source = source;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog) {
        dialog.dismiss();
        if (activity instanceof OrderCartActivity) {
            ((OrderCartActivity) activity).finishWithKillParent();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
