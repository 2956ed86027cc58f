/*
 * Handles taps on a combo item card: taps on out-of-stock items are ignored, and others go to the
 * view holder's openItemDetails, which logs the tap and forwards the item.
 */
package app.combo.viewholder;

import android.view.View;

import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;

import java.util.Objects;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemViewHolder menuItemView;
    public final ComboMenuItemVHData itemData;

    public MenuItemClickListener(MenuItemViewHolder menuItemView, ComboMenuItemVHData itemData) {
        this.menuItemView = menuItemView;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View v) {
        MenuItemViewHolder menuItemView = this.menuItemView;
        ComboMenuItemVHData itemData = this.itemData;
        // Throws if constructed without a holder, before the stock check runs.
        Objects.requireNonNull(menuItemView);
        if(!itemData.isOutOfStock()) {
            menuItemView.openItemDetails(itemData);
        }
    }
}
