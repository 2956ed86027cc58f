/*
 * Does the same bookkeeping as FeedbackCheckboxListener, for the app's own SelectionListener.
 * Selecting or deselecting a label item updates the presenter's id and title lists and the submit
 * button state.
 */
package app.booking.feedback;

import app.ui.identity.IdentityItem;
import app.ui.selection.SelectionListener;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;

public class FeedbackItemListener implements SelectionListener {

    public final RateBookingViewModel viewModel;
    public final CheckboxGroupViewModel submitButton;

    public FeedbackItemListener(RateBookingViewModel viewModel, CheckboxGroupViewModel submitButton) {
        this.viewModel = viewModel;
        this.submitButton = submitButton;
    }

    @Override
    public void onItemSelected(IdentityItem itemData) {
        LabelItem labelItem = (LabelItem) itemData;
        RateBookingViewModel.addSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        // Multi-select follows the last selected item: it is on for a non-emphasized item and off
        // for an emphasized one.
        submitButton.setMultiSelect(!labelItem.emphasized);
    }

    @Override
    public void onItemDeselected(IdentityItem itemData) {
        LabelItem labelItem = (LabelItem) itemData;
        RateBookingViewModel.removeSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        // Deselection leaves the multi-select mode as it was.
        RateBookingViewModel.updateSubmitState(viewModel);
    }
}
