/*
 * Submits with true on click, which the presenter sends as unsuccessful and then closes the screen
 * without a toast.
 */
package app.booking.seated;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final SeatedFlowViewModel viewModel;

    public SubmitClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.presenter.submitFeedback(true);
    }
}
