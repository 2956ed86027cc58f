/*
 * Receives the result of the rating submit call. When a response arrives it tells the presenter's
 * view so the screen closes; it does not inspect the response body.
 */
package app.booking.feedback;

import f.b.g.g.livedata.ApiCallback;
import booking.model.BaseBookingResponse;

import retrofit2.Response;

public class RateBookingResponseCallback extends ApiCallback<BaseBookingResponse> {

    public final RateBookingPresenter presenter;

    public RateBookingResponseCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseImpl(retrofit2.Call<BaseBookingResponse> call, Response<BaseBookingResponse> response) {
        final RateBookingPresenter.RateBookingView view = presenter.view;
        if (view != null) {
            view.onRatingSubmitted();
        }
    }

    /**
     * A failed call does nothing and leaves the screen open, so the user can submit again.
     */
    @Override
    public void onFailureImpl(retrofit2.Call<BaseBookingResponse> call, Throwable throwable) {

    }
}
