package app.order.cart.delivery;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;

import app.resources3.ResourceUtils;

/**
 * The cart's delivery details row: the address icon, the address label and address (a tap opens the
 * address choice) and the map glyph (a tap opens the map). Without an address the row asks for one;
 * noDataOnLeft keeps the address icon on the left then, else it is hidden.
 */
public class BaseDeliveryDetailsViewHolder extends RecyclerView.ViewHolder {

    protected String addressIcon = ResourceUtils.getString3(R.string.iconfont_map_pin_filled);
    protected String mapIcon = ResourceUtils.getString3(R.string.iconfont_map_pin_filled);

    private final boolean noDataOnLeft;
    private final TextView icon;
    private final TextView title;
    private final TextView subtitle;
    private final TextView map;

    public BaseDeliveryDetailsViewHolder(View v, View.OnClickListener addressClickListener, View.OnClickListener mapClickListener, boolean noDataOnLeftFlag) {
        super(v);
        noDataOnLeft = noDataOnLeftFlag;
        icon = v.findViewById(R.id.address_iconfont);
        title = v.findViewById(R.id.address_title);
        subtitle = v.findViewById(R.id.address_subtitle);
        map = v.findViewById(R.id.address_change);
        v.setOnClickListener(addressClickListener);
        map.setOnClickListener(mapClickListener);
    }

    public void bind(DeliveryDetailsRvData item) {
        boolean hasAddress = item != null && !TextUtils.isEmpty(item.address);
        icon.setText(addressIcon);
        icon.setVisibility(hasAddress || noDataOnLeft ? View.VISIBLE : View.GONE);
        map.setText(mapIcon);
        if (hasAddress) {
            title.setText(TextUtils.isEmpty(item.title) ? ResourceUtils.getString3(R.string.delivering_to) : item.title);
            subtitle.setText(item.address);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            title.setText(ResourceUtils.getString3(R.string.delivery_address));
            subtitle.setVisibility(View.GONE);
        }
    }
}
