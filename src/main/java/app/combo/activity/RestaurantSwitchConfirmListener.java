/*
 * Handles the dialog button that goes ahead with a restaurant switch: it logs the cart-switch
 * alert with the value 1, shows progress on the combos screen, asks the presenter to switch to the
 * new menu and dismisses the dialog. The MenuInfoCallback handed to switchMenu carries the tapped
 * item, so once the switch succeeds that item is opened after a short delay.
 */
package app.combo.activity;

import android.content.DialogInterface;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.actions.api.AnalyticsHelper;

import java.util.Objects;

public final class RestaurantSwitchConfirmListener implements DialogInterface.OnClickListener {
    public final CombosActivity.ItemActionListener host;
    public final ZMenuInfo currentInfo;
    public final ZMenuInfo newInfo;
    public final int position;
    public final ZMenuItem item;

    public RestaurantSwitchConfirmListener(CombosActivity.ItemActionListener host, ZMenuInfo currentInfo, ZMenuInfo newInfo, int position, ZMenuItem item) {
        this.host = host;
        this.currentInfo = currentInfo;
        this.newInfo = newInfo;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CombosActivity.ItemActionListener host = this.host;
        ZMenuInfo currentInfo = this.currentInfo;
        ZMenuInfo newInfo = this.newInfo;
        int position = this.position;
        ZMenuItem item = this.item;
        Objects.requireNonNull(host);
        // The list position goes in the slot where RestaurantChangeListener passes its change
        // type.
        AnalyticsHelper.trackCartSwitchAlert(
                currentInfo.getRestaurant().getId(),
                newInfo.getRestaurant().getId(),
                position,
                1
        );
        host.this$0.showProgress();
        host.this$0.presenter.switchMenu(newInfo, new MenuInfoCallback(host, item));
        dialog.dismiss();
    }
}
