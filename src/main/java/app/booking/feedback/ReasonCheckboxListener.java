package app.booking.feedback;

import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

public class ReasonCheckboxListener implements ZCheckboxGroup.OnCheckChangeListener {

    /**
     * A link to the {@link RateBookingViewModel}, so that we can perform operations on it
     * from this listener
     */
    public final RateBookingViewModel fragment;
    public final CheckboxGroupViewModel viewModel;

    /**
     * Create a new instance of {@link ReasonCheckboxListener}
     *
     * @param fragment A link to the {@link RateBookingViewModel}, so that its property can be
     *                 accessed from this class
     */
    public ReasonCheckboxListener(RateBookingViewModel fragment, CheckboxGroupViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onItemUnchecked(Object o) {
        LabelItem item = (LabelItem) o;

        // Remove the reason from the list of feedback items to be posted to the server
        RateBookingViewModel.removeSelection(fragment, item.badgeCount, item.getTitle());

        // Determine if the submit button should be enabled or not
        RateBookingViewModel.updateSubmitState(fragment);

        // Unchecking a reason that is not of the normal type clears the flag
        if (!item.emphasized) {
            viewModel.setMultiSelect(false);
        }
    }

    @Override
    public void onItemChecked(Object o) {
        LabelItem item = (LabelItem) o;

        // Add the reason to the list of feedback items to be posted to the server
        RateBookingViewModel.addSelection(fragment, item.badgeCount, item.getTitle());

        // Determine if the submit button should be enabled or not
        RateBookingViewModel.updateSubmitState(fragment);

        // Checking a reason that is not of the normal type sets the flag
        if (!item.emphasized) {
            viewModel.setMultiSelect(true);
        }
    }
}
