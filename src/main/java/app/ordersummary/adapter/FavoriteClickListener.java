/*
 * Toggles the favorite state of the order tab shown on the summary screen. A user with an empty
 * stored access_token is sent to login with ADD_FAVORITE as the pending action, and with no
 * network a short toast is shown instead. Otherwise it shows progress, registers the presenter as
 * a CartNetwork listener and tells every registered listener the action has started. It then runs
 * MarkFavoriteTask on the shared thread pool with the tab id, the target state and the tab. The
 * presenter's onActionFinished removes itself from that listener list, so this add and that
 * removal form a pair.
 */
package app.ordersummary.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

import app.actions.api.OrderUtils;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import app.auth.token.NetworkUtils;
import app.order.network.CartActionListener;
import app.order.network.CartNetwork;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;

import java.text.NumberFormat;

public final class FavoriteClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        if (orderSummaryAdapter.host != null) {
            NumberFormat numberFormat = OrderUtils.optionalDecimalFormat;
            // Login is judged only by whether the access_token preference is non-empty.
            if (!TextUtils.isEmpty(PrefsHelper.getString("access_token", ""))) {
                OrderSummaryActivity activity = ((OrderSummaryActivity.AdapterHost) orderSummaryAdapter.host).activity;
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity);
                int index = 0;
                if (isNetworkAvailable) {
                    activity.getProgressHelper().showProgress();
                    OrderSummaryPresenter presenter = activity.presenter;
                    // The presenter is registered before the task starts, so it is in the list
                    // when onActionFinished is delivered.
                    CartNetwork.addListener(presenter);
                    String id = presenter.tab.getId();
                    // The target state is the inverse of the current one. For example,
                    // isFavorite() false gives markFavorite 1 and the started code 1701, while
                    // true gives 0 and 1702.
                    int markFavorite = !presenter.tab.isFavorite() ? 1 : 0;
                    ZTab tab = presenter.tab;
                    // 1701 when marking as favorite, 1702 when removing it
                    for (CartActionListener listener : CartNetwork.listeners) {
                        listener.onActionStarted(markFavorite == 1 ? 1701 : 1702, 0, id, null);
                    }
                    new CartNetwork.MarkFavoriteTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, markFavorite, tab);
                    RecyclerView recyclerView = activity.recyclerView;
                    // The scan stops at the first row whose type is 4 and which is a
                    // YourOrderData, and sends one analytics event with var1 set to that row's
                    // isFavorite as a string. The value is read just after the task is launched,
                    // not after it finishes. If no row matches, no event is sent.
                    if (recyclerView != null && recyclerView.getAdapter() instanceof OrderSummaryAdapter) {
                        SexyAdapter sexyAdapter = (OrderSummaryAdapter) activity.recyclerView.getAdapter();
                        if (sexyAdapter.items != null) {
                            for (; index < sexyAdapter.items.size(); index++) {
                                CustomRecyclerViewData data = sexyAdapter.items.get(index);
                                if (data != null && data.getType() == 4 && data instanceof YourOrderData) {
                                    YourOrderData yourOrderData = (YourOrderData) data;
                                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                                    builder.eventName = "order_mark_as_favorite_tapped";
                                    builder.var1 = String.valueOf(yourOrderData.isFavorite());
                                    AnalyticsTracker.track(builder.build(), "");
                                    return;
                                }
                            }
                            return;
                        }
                    }
                } else {
                    Toast.makeText(activity, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                OrderUtils.startLoginForAction(((OrderSummaryActivity.AdapterHost) orderSummaryAdapter.host).activity, UserLoggedInAction.ADD_FAVORITE);
            }
        }
    }

    public FavoriteClickListener(OrderSummaryAdapter adapter) {
        this.adapter = adapter;
    }
}
