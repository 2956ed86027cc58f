/*
 * Marks option 2 as chosen when the visit button is tapped; SubmitClickListener then submits with
 * visited set to true.
 */
package app.booking.feedback;

import android.view.View;

public class VisitRestaurantClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public VisitRestaurantClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.setSelectedOption(2);
    }
}
