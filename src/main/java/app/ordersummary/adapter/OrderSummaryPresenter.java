/*
 * Loads and holds the order tab behind the order summary screen and pushes the results to an
 * OrderSummaryView. fetchTab and fetchMaskedNumber issue Retrofit calls through TrackOrderApi.
 * Each callback re-reads the view from a WeakReference, so nothing is shown after the view has
 * been collected. A successful tab load is stored in the tab field, saved to TabCache and shown.
 * That is the state the click listeners later read for the reorder, restaurant menu and favorite
 * actions. As a CartActionListener it is added by the favorite flow and removes itself when the
 * cart action finishes.
 */
package app.ordersummary.adapter;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import retrofit2.Response;

import java.lang.ref.WeakReference;

import f.b.g.g.livedata.ApiCallback;
import app.auth.token.NetworkUtils;
import app.order.network.CartActionListener;
import app.order.network.CartNetwork;
import app.order.network.TabCache;
import app.resources3.ResourceUtils;
import app.trackorder.api.TrackOrderApi;

public class OrderSummaryPresenter implements CartActionListener {
    /**
     * Null until the first successful fetchTab. It is replaced on each later success and left
     * unchanged on failure.
     */
    public ZTab tab;
    /**
     * Held weakly, so the presenter does not keep the view alive. Every use must check get() for
     * null.
     */
    public WeakReference<OrderSummaryView> viewRef;

    public OrderSummaryPresenter(OrderSummaryView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void fetchMaskedNumber(String orderId, String resId, String delMode) {
        OrderSummaryView view = this.viewRef.get();
        RetrofitHelper.createService(TrackOrderApi.class).fetchMaskedNumber(orderId, resId, delMode, NetworkUtils.getCommonParams())
                .enqueue(new ApiCallback<MaskedNumberApiResponse>() {
                    @Override
                    public void onFailureImpl(retrofit2.Call<MaskedNumberApiResponse> call, Throwable error) {
                        OrderSummaryView view2 = OrderSummaryPresenter.this.viewRef.get();
                        if (view2 != null) {
                            view2.showMaskedNumber(null);
                        }
                    }

                    @Override
                    public void onResponseImpl(retrofit2.Call<MaskedNumberApiResponse> call, Response<MaskedNumberApiResponse> response) {
                        OrderSummaryView view2 = OrderSummaryPresenter.this.viewRef.get();
                        if (view2 != null) {
                            if (response.isSuccessful()) {
                                Object body = response.body();
                                // Only a successful response whose body carries a masked number is
                                // passed on. A network failure, an HTTP error, an empty body or a
                                // null masked number all lead to showMaskedNumber(null), so the
                                // view handles every outcome through one method.
                                if (!(body == null || ((MaskedNumberApiResponse) body).getMaskedNumber() == null)) {
                                    view2.showMaskedNumber(response.body());
                                    return;
                                }
                            }
                            view2.showMaskedNumber(null);
                        }
                    }
                });
    }

    public void fetchTab(String orderId, boolean showLoader) {
        OrderSummaryView view = this.viewRef.get();
        if (view != null) {
            // The loading state is set straight from showLoader, so passing false actively
            // switches loading off rather than leaving it as it was.
            view.setLoading(showLoader);
        }
        RetrofitHelper.createService(TrackOrderApi.class).fetchOrderTab(orderId, NetworkUtils.getCommonParams())
                .enqueue(new ApiCallback<TabResponse>() {
                    @Override
                    public void onFailureImpl(retrofit2.Call<TabResponse> call, Throwable error) {
                        OrderSummaryView view = OrderSummaryPresenter.this.viewRef.get();
                        if (view != null) {
                            view.onTabLoadFailed();
                        }
                    }

                    @Override
                    public void onResponseImpl(retrofit2.Call<TabResponse> call, Response<TabResponse> response) {
                        OrderSummaryView view = OrderSummaryPresenter.this.viewRef.get();
                        if (view != null) {
                            if (response.isSuccessful()) {
                                Object body = response.body();
                                if (!(body == null || ((TabResponse) body).getZtab() == null)) {
                                    // The tab is stored and cached before showTab, so any listener
                                    // the view triggers while showing it already sees the new tab.
                                    OrderSummaryPresenter.this.tab = response.body().getZtab();
                                    TabCache.save(OrderSummaryPresenter.this.tab);
                                    view.showTab(OrderSummaryPresenter.this.tab);
                                    RestaurantCompact restaurant = OrderSummaryPresenter.this.tab.getRestaurant();
                                    if (restaurant != null && OrderSummaryPresenter.this.tab.isShowReorderButton()) {
                                        // When the restaurant is delivering now, the button is
                                        // enabled with repeat_order and the subtitle
                                        // view_cart_on_next_step. Otherwise it gets
                                        // order_closed_online and an empty subtitle, with the
                                        // first argument false. No reorder button call is made
                                        // when the restaurant is missing or isShowReorderButton is
                                        // false.
                                        String string = restaurant.isDeliveringNow() ? ResourceUtils.getString(R.string.repeat_order) : ResourceUtils.getString(R.string.order_closed_online);
                                        String string2 = restaurant.isDeliveringNow() ? ResourceUtils.getString(R.string.view_cart_on_next_step) : "";
                                        view.showReorderButton(restaurant.isDeliveringNow(), string, string2);
                                        return;
                                    }
                                    return;
                                }
                            }
                            // Reached for an unsuccessful HTTP status, an empty body or a body
                            // without a ztab.
                            view.onTabLoadFailed();
                        }
                    }
                });
    }

    @Override // app.order.network.CartActionListener
    public void onActionStarted(int actionCode, int extra, String actionName, Object data) {
    }

    @Override // app.order.network.CartActionListener
    public void onActionFinished(int actionCode, int extra, int responseType, Object data, int cartType, boolean status, String message, String actionName) {
        // It removes itself first, so each registration from the favorite flow covers one finished
        // action.
        CartNetwork.listeners.remove(this);
        try {
            OrderSummaryView view = this.viewRef.get();
            // Only a failed action is reported to the view. A success changes nothing here, and an
            // exception thrown by the view is logged rather than passed up.
            if (!status && view != null) {
                view.onOrderLoadFailed();
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }
}
