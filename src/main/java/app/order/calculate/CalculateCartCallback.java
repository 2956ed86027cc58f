/*
 * Routes a cart calculation's Retrofit answer: a successful HTTP answer goes to the request
 * adapter, which applies or rejects the cart, while an HTTP error or a transport failure reports a
 * failure with no message.
 */
package app.order.calculate;

import com.library.zomato.ordering.data.CalculateCart;

import app.order.state.CartStateUpdater;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The calculation call's answer; a call that was cancelled for a newer one is not reported. */
public class CalculateCartCallback implements Callback<CalculateCart.Container> {
    public final CartStateUpdater stateUpdater;
    public final CalculateCartRequestAdapter requestAdapter;
    public final String orderJson;

    public CalculateCartCallback(CartStateUpdater stateUpdater, CalculateCartRequestAdapter requestAdapter, String orderJson) {
        this.stateUpdater = stateUpdater;
        this.requestAdapter = requestAdapter;
        this.orderJson = orderJson;
    }

    @Override
    public void onResponse(Call<CalculateCart.Container> call, Response<CalculateCart.Container> response) {
        // Checked first, so a stale answer from a replaced call never reaches the adapter or the
        // state updater.
        if (call.isCanceled()) return;
        if (response.isSuccessful()) {
            requestAdapter.onResponse(response.body());
        } else {
            // The error body isn't read, so null leaves the updater without a server message.
            stateUpdater.onFailure(null);
        }
    }

    @Override
    public void onFailure(Call<CalculateCart.Container> call, Throwable t) {
        if (call.isCanceled()) return;
        stateUpdater.onFailure(null);
    }
}
