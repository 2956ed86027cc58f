/*
 * Handles the skip button by submitting with false, which the presenter sends as success and
 * follows with the seated-message toast.
 */
package app.booking.seated;

import android.view.View;

public class SkipClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public SkipClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.presenter.submitFeedback(false);
    }
}
