/*
 * Handles a dialog button that only records a cart-switch alert, with both restaurant ids, the
 * change type and the value 2, and then dismisses the dialog without switching anything.
 */
package app.combo.activity;

import android.content.DialogInterface;

import com.library.zomato.ordering.data.ZMenuInfo;

import app.actions.api.AnalyticsHelper;

public final class RestaurantChangeListener implements DialogInterface.OnClickListener {
    public final ZMenuInfo oldInfo;
    public final ZMenuInfo newInfo;
    public final int changeType;

    public RestaurantChangeListener(ZMenuInfo oldInfo, ZMenuInfo newInfo, int changeType) {
        this.oldInfo = oldInfo;
        this.newInfo = newInfo;
        this.changeType = changeType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ZMenuInfo oldInfo = this.oldInfo;
        ZMenuInfo newInfo = this.newInfo;
        int changeType = this.changeType;
        // Both infos must carry a restaurant; a null restaurant here throws before the dialog is
        // dismissed.
        AnalyticsHelper.trackCartSwitchAlert(
                oldInfo.getRestaurant().getId(),
                newInfo.getRestaurant().getId(),
                changeType,
                2
        );
        dialog.dismiss();
    }
}
