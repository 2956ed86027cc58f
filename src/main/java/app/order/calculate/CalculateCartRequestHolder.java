package app.order.calculate;

import com.library.zomato.ordering.data.CalculateCart;

import retrofit2.Call;

/** The calculation in flight; a new one cancels it. */
public final class CalculateCartRequestHolder {
    public static Call<CalculateCart.Container> currentCall;

    private CalculateCartRequestHolder() {
    }
}
