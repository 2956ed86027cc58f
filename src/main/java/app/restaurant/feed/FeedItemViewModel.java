/*
 * Base for feed-card view models. Each subclass supplies its typed data through getData. The
 * constructor wires a FeedItemClickListener, so each click reports that data to the Callback given
 * at construction.
 */
package app.restaurant.feed;

import android.view.View;

import app.resources3.ResourceUtils;

import app.restaurant.models.RvItemData;
import app.restaurant.photos.callbacks.CarouselItemData;
import app.restaurant.photos.callbacks.PhotoHeaderCallbacks;
import app.alert.ui.BaseItemViewModel;

import com.zomato.restaurantkit.R;

public abstract class FeedItemViewModel<T extends RvItemData> extends BaseItemViewModel
        implements PhotoHeaderCallbacks, CarouselItemData {

    public View.OnClickListener clickListener;

    public FeedItemViewModel(Callback clickCallback) {
        this.clickListener = new FeedItemClickListener(this, clickCallback);
    }

    public abstract T getData();

    @Override public int getItemViewType() {
        return -1;
    }

    @Override public int getMaxCount() {
        // Subclasses return a visibility constant from getHeaderHeight. View.VISIBLE is 0, so a
        // visible share button yields the side-padding size, while View.GONE (8) yields 0.
        return getHeaderHeight() == 0 ? 0 : ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    @Override public int getSpanSize() {
        // Resolved from resources on each call; PromoViewModel overrides it with blue.
        return ResourceUtils.getColor2(R.color.z_red);
    }

    @Override public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    public interface Callback {
        void onItemClick(RvItemData data);
    }

}
