/*
 * Receives the fetched unrated booking for the view model's load path. A usable booking is stored
 * in the presenter together with its restaurant and reported with onUnratedBookingLoaded. A
 * network failure reaches onInvalidResponse, which shows the error state.
 */
package app.booking.feedback;

import com.zomato.android.book.models.UnratedBookingsResponse;

import f.b.g.g.livedata.ApiCallback;

import retrofit2.Response;

public class UnratedBookingsCallback extends ApiCallback<UnratedBookingsResponse> {

    public final RateBookingPresenter presenter;

    public UnratedBookingsCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(retrofit2.Call<UnratedBookingsResponse> call, Throwable throwable) {
        final RateBookingPresenter.RateBookingView view = presenter.view;
        if (view != null) {
            view.onInvalidResponse();
        }
    }

    @Override
    public void onResponseImpl(retrofit2.Call<UnratedBookingsResponse> call, Response<UnratedBookingsResponse> response) {
        // A reply counts only if it has a successful HTTP status and a body that carries a
        // booking.
        if (response.isSuccessful() && response.body() != null && response.body().getUnratedBooking() != null) {

            presenter.unratedBooking = response.body().getUnratedBooking();
            if (presenter.unratedBooking != null) {
                presenter.restaurant = presenter.unratedBooking.getRestaurant();
            }
            final RateBookingPresenter.RateBookingView view = presenter.view;
            if (view != null) {
                view.onUnratedBookingLoaded();
            }
        } else {
            // Unusable replies are handed to the base class's failure handling with a fresh
            // Throwable.
            onFailure(call, new Throwable());
        }
    }
}
