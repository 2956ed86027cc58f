/*
 * Sends the rating when submit is tapped. Without a hosting activity nothing happens, and without
 * a network a no-network message is shown instead.
 */
package app.booking.feedback;

import android.view.View;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

import app.auth.token.NetworkUtils;
import app.utils.ActivityUtils;

public class SubmitClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public SubmitClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.listener == null || !NetworkUtils.isNetworkAvailable((RateBookingActivity) viewModel.listener)) {
            if(viewModel.listener != null) {
                ActivityUtils.showNoNetworkMessage((RateBookingActivity) viewModel.listener);
            }
        } else {
            // Option 2, set by the visit button, submits rating 0 with the not-visited group's
            // text and visited true. Option 1 submits visitedRatingItem.maxLength with its
            // checkbox text, or empty text, and visited false. Option 0 submits nothing.
            if (viewModel.selectedOption == 2) {
                viewModel.presenter.submitRating(0, viewModel.notVisitedRatingItem.getText(), true);
            } else if (viewModel.selectedOption == 1) {
                viewModel.presenter.submitRating(viewModel.visitedRatingItem.maxLength, viewModel.visitedRatingItem.checkboxGroup != null ? viewModel.visitedRatingItem.checkboxGroup.getText() : "", false);
            }

        }
    }
}
