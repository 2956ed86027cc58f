/*
 * Keeps the presenter's selected reason lists in step with the checkbox group. Checking a reason
 * adds its id and text, unchecking removes them, and each change recomputes whether submit is
 * allowed. Items are LabelItems built by GoldFeedbackDetailsCallback, with the reason id in
 * badgeCount. For a non-emphasized item, checking turns multi-select on and unchecking turns it
 * off.
 */
package app.gold.feedback;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

import app.resources3.ListUtils;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;

public class ReasonCheckboxListener implements ZCheckboxGroup.OnCheckedChangeListener {
    public final GoldRatingViewModel viewModel;
    public final CheckboxGroupViewModel model;

    public ReasonCheckboxListener(GoldRatingViewModel viewModel, CheckboxGroupViewModel model) {
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public void onItemUnchecked(Object obj) {
        LabelItem labelData = (LabelItem) obj;
        GoldRatingViewModel goldRatingFragmentHandler = viewModel;
        GoldRatingViewModel goldRatingHandler = goldRatingFragmentHandler;
        // Held as Integer, so remove(Object) deletes the id value rather than an index. Unchecking
        // id 3 removes the entry 3, not the fourth element.
        Integer feedbackId = labelData.badgeCount;
        CharSequence title = labelData.getTitle();
        GoldFeedbackPresenter feedbackPresenter = goldRatingHandler.presenter;
        if (!ListUtils.isNullOrEmpty(feedbackPresenter.selectedReasonIds)) {
            feedbackPresenter.selectedReasonIds.remove(feedbackId);
        }
        GoldFeedbackPresenter feedbackPresenter2 = goldRatingHandler.presenter;
        // The cast requires the label title to be a String, and remove matches the stored text by
        // equals.
        String feedbackText = (String) title;
        if (!ListUtils.isNullOrEmpty(feedbackPresenter2.selectedReasonTexts)) {
            feedbackPresenter2.selectedReasonTexts.remove(feedbackText);
        }
        goldRatingHandler.updateSubmitEnabled();
        boolean isEmphasized = labelData.emphasized;
        if (!isEmphasized) {
            this.model.setMultiSelect(false);
        }
    }

    @Override
    public void onItemChecked(Object obj) {
        LabelItem labelData = (LabelItem) obj;
        GoldRatingViewModel goldRatingFragmentHandler = viewModel;
        GoldRatingViewModel goldRatingHandler = goldRatingFragmentHandler;
        Integer feedbackId = labelData.badgeCount;
        CharSequence title = labelData.getTitle();
        GoldFeedbackPresenter feedbackPresenter = goldRatingHandler.presenter;
        // The contains checks keep each id and each text at most once, even if a check event
        // repeats.
        if (feedbackPresenter.selectedReasonIds != null && !feedbackPresenter.selectedReasonIds.contains(feedbackId)) {
            feedbackPresenter.selectedReasonIds.add(feedbackId);
        }
        GoldFeedbackPresenter feedbackPresenter2 = goldRatingHandler.presenter;
        String feedbackText = (String) title;
        if (feedbackPresenter2.selectedReasonTexts != null && !feedbackPresenter2.selectedReasonTexts.contains(feedbackText)) {
            feedbackPresenter2.selectedReasonTexts.add(feedbackText);
        }
        goldRatingHandler.updateSubmitEnabled();
        boolean isEmphasized = labelData.emphasized;
        if (!isEmphasized) {
            this.model.setMultiSelect(true);
        }
    }
}
