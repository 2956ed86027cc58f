/*
 * Keeps the presenter's chosen reason ids and titles in step with a ZCheckboxGroup. Each check or
 * uncheck adds or removes the item and recomputes whether submit is enabled. For items not flagged
 * emphasized, it also switches the group's multi-select on or off.
 */
package app.booking.feedback;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;

public class FeedbackCheckboxListener implements ZCheckboxGroup.SelectionListener {

    public final RateBookingViewModel viewModel;
    public final CheckboxGroupViewModel submitButton;

    public FeedbackCheckboxListener(RateBookingViewModel viewModel, CheckboxGroupViewModel submitButton) {
        this.viewModel = viewModel;
        this.submitButton = submitButton;
    }

    @Override
    public void onItemUnchecked(Object item) {
        LabelItem labelItem = (LabelItem) item;
        RateBookingViewModel.removeSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        // Emphasized items leave the multi-select mode unchanged; unchecking any other item turns
        // it off again.
        if (!labelItem.emphasized) {
            submitButton.setMultiSelect(false);
        }
    }

    @Override
    public void onItemChecked(Object item) {
        LabelItem labelItem = (LabelItem) item;
        RateBookingViewModel.addSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        if (!labelItem.emphasized) {
            submitButton.setMultiSelect(true);
        }
    }

}
