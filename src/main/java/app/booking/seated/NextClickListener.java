/*
 * Handles the next button of the seated flow. It moves to step 1 when the seated data's reason
 * popup asks to be shown; otherwise it submits feedback at once.
 */
package app.booking.seated;

import android.view.View;

public class NextClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public NextClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // A missing seated object or popup counts as no popup.
        boolean popupShown = viewModel.presenter.userSeated != null
                && viewModel.presenter.userSeated.getReasonPopUp() != null ?
                viewModel.presenter.userSeated.getReasonPopUp().shouldShowPopup() : false;

        // Show the popup if required to do so
        if(popupShown) {
            viewModel.setStep(1);
        } else {
            viewModel.presenter.submitFeedback(true);
        }
    }
}
