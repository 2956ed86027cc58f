package app.booking.feedback;

import f.b.g.g.livedata.ApiCallback;
import booking.model.BaseBookingResponse;

import eb.y;

public class RateBookingResponseCallback extends ApiCallback<BaseBookingResponse> {

    public final RateBookingPresenter presenter;

    public RateBookingResponseCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseImpl(eb.d<BaseBookingResponse> call, y<BaseBookingResponse> response) {
        final RateBookingPresenter.RateBookingView view = presenter.view;
        if (view != null) {
            view.onRatingSubmitted();
        }
    }

    @Override
    public void onFailureImpl(eb.d<BaseBookingResponse> call, Throwable throwable) {

    }
}
