/*
 * Binds a section footer: setItem keeps the footer data and its type, turns the elevation flag
 * into a pixel value, copies the paddings and then refreshes every binding.
 */
package app.restaurant.feed;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType;

import app.alert.ui.BaseItemViewModel;
import app.restaurant.actions.ActionCallbacks;
import app.resources3.ResourceUtils;

public class SectionFooterViewModel extends BaseItemViewModel {
    public int elevation;
    public int topPadding;
    public int bottomPadding;
    public SectionFooterData footerData;
    public SectionFooterType dataType;
    public ActionCallbacks listener;

    public SectionFooterViewModel(ActionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(Object item) {
        SectionFooterData data = (SectionFooterData) item;
        dataType = data.getDataType();
        this.footerData = data;
        // Elevation is either the 1dp resource converted to pixels or 0, with no other values.
        elevation = data.hasElevation() ? ResourceUtils.getDimensionPixelOffset2(R.dimen.elevation_1dp) : 0;
        // Paddings are copied without conversion, in whatever unit the data supplies.
        topPadding = data.getTopPadding();
        bottomPadding = data.getBottomPadding();
        notifyChange();
    }
}
