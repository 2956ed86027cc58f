package app.booking.feedback;

import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.identity.IdentityItem;
import app.ui.label.LabelItem;
import app.ui.selection.SelectionListener;

public class ReasonToggleListener implements SelectionListener {

    /**
     * A link to the {@link RateBookingViewModel}, so that we can perform operations on it
     * from this listener
     */
    public final RateBookingViewModel fragment;
    public final CheckboxGroupViewModel viewModel;

    /**
     * Create a new instance of {@link ReasonToggleListener}
     *
     * @param fragment A link to the {@link RateBookingViewModel}, so that its property can be
     *                 accessed from this class
     */
    public ReasonToggleListener(RateBookingViewModel fragment, CheckboxGroupViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(IdentityItem item) {
        LabelItem labelItem = (LabelItem) item;

        // Add the reason to the list of feedback items to be posted to the server
        RateBookingViewModel.addSelection(fragment, labelItem.badgeCount, labelItem.getTitle());

        // Determine if the submit button should be enabled or not
        RateBookingViewModel.updateSubmitState(fragment);

        // The flag is set only when the selected reason is not of the normal type
        viewModel.setMultiSelect(!labelItem.emphasized);
    }

    @Override
    public void onItemDeselected(IdentityItem item) {
        LabelItem labelItem = (LabelItem) item;

        // Remove the reason from the list of feedback items to be posted to the server
        // If selected again, this reason would be added to this list
        RateBookingViewModel.removeSelection(fragment, labelItem.badgeCount, labelItem.getTitle());

        // Determine if the submit button should be enabled or not
        RateBookingViewModel.updateSubmitState(fragment);
    }
}
