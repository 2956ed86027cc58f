/*
 * Marks option 1 as chosen when its button is tapped; SubmitClickListener then submits the rating
 * with visited set to false.
 */
package app.booking.feedback;

import android.view.View;

public class NotVisitedClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public NotVisitedClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.setSelectedOption(1);
    }
}
