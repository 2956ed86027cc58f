/*
 * Callbacks through which OrderSummaryPresenter and the order summary click listeners drive the
 * screen. They cover loading state, tab and reorder button display, masked numbers, load failures,
 * and navigation to reorder or the restaurant menu using Bundle arguments.
 */
package app.ordersummary.adapter;

import android.os.Bundle;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;

import java.util.ArrayList;

public interface OrderSummaryView {
    void onOrderLoadFailed();

    void onTabLoadFailed();

    void openReorderScreen(Bundle bundle);

    void openRestaurantMenu(Bundle bundle, int i);

    void setLoading(boolean z);

    void showFavoriteItems(ArrayList<OrderItem> arrayList, String str);

    void showMaskedNumber(MaskedNumberApiResponse maskedNumberApiResponse);

    void showOrderItems(ArrayList<OrderItem> arrayList);

    void showReorderButton(boolean z, String str, String str2);

    void showTab(ZTab zTab);

    void showPopUpItems(ArrayList<OrderItem> items);

    void showPopUpItemsWithTitle(ArrayList<OrderItem> items, String title);
}
