/*
 * Holds the seated-flow view model for each reason item it is given to.
 */
package app.booking.seated;

import app.ui.listitem.ReasonItemViewModel;

public class ReasonItemListener implements ReasonItemViewModel.ClickListener {

    public final SeatedFlowViewModel viewModel;

    public ReasonItemListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
