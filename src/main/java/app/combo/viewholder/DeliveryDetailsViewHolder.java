/*
 * Delivery-details row for the combos list: it reuses the base holder's binding but pads the row
 * evenly and forces a fixed background after each bind.
 */
package app.combo.viewholder;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;

import app.order.cart.delivery.BaseDeliveryDetailsViewHolder;
import app.resources3.ResourceUtils;

public class DeliveryDetailsViewHolder extends BaseDeliveryDetailsViewHolder {

    public DeliveryDetailsViewHolder(View v, View.OnClickListener addressClickListener, View.OnClickListener mapClickListener, boolean noDataOnLeftFlag) {
        super(v, addressClickListener, mapClickListener, noDataOnLeftFlag);
        // Same side-padding dimension on all four edges, truncated from float to int pixels.
        itemView.setPadding((int)ResourceUtils.getDimension3(R.dimen.nitro_side_padding), (int)ResourceUtils.getDimension3(R.dimen.nitro_side_padding), (int)ResourceUtils.getDimension3(R.dimen.nitro_side_padding), (int)ResourceUtils.getDimension3(R.dimen.nitro_side_padding));
        addressIcon = ResourceUtils.getString3(R.string.iconfont_map_pin_filled);
        mapIcon = ResourceUtils.getString3(R.string.iconfont_map_pin_filled);
    }

    @Override
    public void bind(DeliveryDetailsRvData item) {
        super.bind(item);
        // Set after super.bind so it overrides any background the base bind applied; -1 is
        // 0xFFFFFFFF, opaque white.
        itemView.setBackgroundColor(-1);
    }
}
