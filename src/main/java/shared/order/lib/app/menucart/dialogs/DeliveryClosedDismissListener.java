package shared.order.lib.app.menucart.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/** Once the "delivery closed" dialog is gone the cart can't be ordered from: the page closes. */
public class DeliveryClosedDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final Object tag;

    public DeliveryClosedDismissListener(Activity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
