/*
 * Opens the cart from the combos screen's view-cart control: it logs a ViewCartOnMenu event with
 * the restaurant id from the menu singleton, the presenter's source id and menu id, asks the
 * presenter to open the cart, then disables the control.
 */
package app.combo.activity;

import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.menu.ordering.MenuPresenter;

import java.util.Objects;

public final class ViewCartClickListener implements View.OnClickListener {
    public final CombosActivity activity;

    public ViewCartClickListener(CombosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CombosActivity activity = this.activity;
        MenuPresenter presenter = activity.presenter;
        // Fails fast with a NullPointerException if the activity has no presenter yet, before
        // anything is logged.
        Objects.requireNonNull(presenter);
        int restaurantId = MenuSingleton.instance.restaurantId;
        String menuId = presenter.menuId;
        int it = presenter.sourceId;

        Objects.requireNonNull(OrderSDK.getInstance());
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "ViewCartOnMenu";
        builder.var1 = String.valueOf(restaurantId);
        builder.var2 = String.valueOf(it);
        builder.var3 = menuId;
        AnalyticsTracker.track(builder.build(), "");
        presenter.openCart();
        activity.setViewCartEnabled(false);
    }
}
