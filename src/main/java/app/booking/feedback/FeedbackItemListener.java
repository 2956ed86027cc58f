package app.booking.feedback;

import app.main.lib.core.data.IdentityItem;
import app.main.lib.core.listeners.ItemSelectionListener;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;

public class FeedbackItemListener implements ItemSelectionListener {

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
        submitButton.setMultiSelect(!labelItem.emphasized);
    }

    @Override
    public void onItemDeselected(IdentityItem itemData) {
        LabelItem labelItem = (LabelItem) itemData;
        RateBookingViewModel.removeSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
    }
}
