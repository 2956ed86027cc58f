/*
 * Rebuilds the feedback-reason checkbox group whenever the star rating changes to a new value. It
 * reads the rating details list of the presenter's unrated booking and turns the reasons for the
 * chosen rating into label items. Items whose description is already in the presenter's selected
 * names are re-checked, and the selected id list is rebuilt from them. The group gets a question,
 * a selection mode, a click listener, an adapter and an error placeholder, and is attached to the
 * visited rating item, which is enabled only when reasons exist. The submit state is then
 * recomputed, and the rating is stored in the input model's maxLength so that the next call can
 * compare against it.
 */
package app.booking.feedback;

import app.adapter.CheckLabelAdapter;
import android.text.TextUtils;

import app.resources3.ListUtils;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;
import app.ui.ratinginput.RatingInputViewModel;

import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.models.RatingDetails;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import java.util.ArrayList;
import java.util.List;

public class RatingChangeListener implements ZStarRatingBar.OnRatingChangeListener {

    /**
     * A link to the {@link RateBookingViewModel}, so that we can perform operations on it
     * from this listener
     */
    public final RateBookingViewModel fragment;
    /**
     * Rating input model whose maxLength holds the last rating handled; each new rating is
     * compared with it.
     */
    public final RatingInputViewModel model;

    /**
     * Create a new instance of {@link RatingChangeListener}
     *
     * @param fragment A link to the {@link RateBookingViewModel}, so that its property can be
     *                 accessed from this class
     */
    public RatingChangeListener(RateBookingViewModel fragment, RatingInputViewModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public boolean onRatingChange(int rating) {
        // The rebuild runs only when the rating differs from the stored one; choosing the same
        // star again only re-stores it and notifies.
        if (rating != model.maxLength) {
            // Ids are cleared and re-derived below from selectedNames, so a reason picked under
            // the old rating stays selected only if the new rating offers a reason with the same
            // description.
            fragment.presenter.selectedIds.clear();
            ArrayList<FeedbackReasons> feedbackReasons = null;
            // Look up the feedback reasons configured for the new rating
            if (fragment.presenter.unratedBooking != null
                    && fragment.presenter.unratedBooking.getVisitedRatingDetails() != null
                    && !ListUtils.isNullOrEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList())
                    && rating <= fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().size()) {
                // Ratings are 1-based: rating 3 reads index 2 of the details list, and the size
                // check above keeps the rating within the list's top end.
                RatingDetails ratingDetails = fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().get(rating - 1);
                if (ratingDetails != null)
                    feedbackReasons = ratingDetails.getFeedbackReasons();
            }
            // Create a list of the feedback reason descriptions to be shown in the check box
            if (!ListUtils.isNullOrEmpty(feedbackReasons)) {
                // Becomes true when any re-checked reason is not of the normal type; it later
                // drives the group's multi-select flag.
                boolean hasSpecialReasons = false;
                int feedbackCount = feedbackReasons.size();
                ArrayList<LabelItem> tagDescriptions = new ArrayList<>(feedbackCount);
                for (int i = 0; i < feedbackCount; i++) {
                    LabelItem item = new LabelItem();
                    item.title = feedbackReasons.get(i).getReasonDescription();
                    // badgeCount carries the reason id and emphasized carries whether the reason
                    // is of the normal type; the reason listeners in this package read both back
                    // from the item.
                    item.badgeCount = feedbackReasons.get(i).getReasonId();
                    item.emphasized = feedbackReasons.get(i).isReasonTypeNormal();
                    boolean contained = false;
                    if(!ListUtils.isNullOrEmpty(fragment.presenter.selectedNames)) {
                        int length = fragment.presenter.selectedNames.size();
                        for(int j = 0; j < length; j++) {
                            // Matching is by exact description text, not by id.
                            if(feedbackReasons.get(i).getReasonDescription().equals(fragment.presenter.selectedNames.get(j))) {
                                contained = true;
                                break;
                            }
                        }
                    }
                    if(contained) {
                        item.checked = true;
                        Integer value = feedbackReasons.get(i).getReasonId();
                        // The contains check keeps each id in the list once, even when several
                        // matching reasons share it.
                        if(fragment.presenter.selectedIds != null && !fragment.presenter.selectedIds.contains(value))
                            fragment.presenter.selectedIds.add(value);
                        if (!feedbackReasons.get(i).isReasonTypeNormal()) {
                            hasSpecialReasons = true;
                        }
                    }
                    tagDescriptions.add(item);
                }

                // Pick the feedback question to be shown above the check box
                String question = "";
                // The question stays empty unless the details for this rating hold a non-empty
                // one.
                if (fragment.presenter.unratedBooking != null && fragment.presenter.unratedBooking.getVisitedRatingDetails() != null
                        && !ListUtils.isNullOrEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList())
                        && rating <= fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().size()) {
                    if (!TextUtils.isEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().get(rating - 1).getRatingFeedbackQuestion()))
                        question = fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().get(rating - 1).getRatingFeedbackQuestion();
                }

                // Create the checkbox group viewModel with the feedback reasons
                boolean multiSelection = false;
                if (fragment.presenter.unratedBooking != null && fragment.presenter.unratedBooking.getVisitedRatingDetails() != null
                        && !ListUtils.isNullOrEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList())
                        && rating <= fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().size()) {
                    // Multiple selection is read only when the question is non-empty; otherwise
                    // false goes to the constructor.
                    if (!TextUtils.isEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().get(rating - 1).getRatingFeedbackQuestion()))
                        multiSelection = fragment.presenter.unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList().get(rating - 1).getMultipleSelection();
                }
                CheckboxGroupViewModel checkboxGroupViewModel = new CheckboxGroupViewModel(question, tagDescriptions, multiSelection, null, false, null);

                // Handle item clicks on this check box group
                checkboxGroupViewModel.itemListener = new FeedbackCheckboxListener(fragment, checkboxGroupViewModel);
                // Each assignment is followed by a property-change notification so that bound
                // views pick up the new value.
                checkboxGroupViewModel.notifyPropertyChanged(106);
                checkboxGroupViewModel.adapter = new CheckLabelAdapter<>(null);
                checkboxGroupViewModel.notifyPropertyChanged(304);
                // Set the required flag and the error placeholder
                checkboxGroupViewModel.setRequired(false);
                // The booking's feedback placeholder, when present, becomes the error text;
                // otherwise it stays empty.
                String errorText = "";
                if (fragment.presenter.unratedBooking != null && fragment.presenter.unratedBooking.getVisitedRatingDetails() != null
                        && !TextUtils.isEmpty(fragment.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackPlaceholder()))
                    errorText = fragment.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackPlaceholder();
                checkboxGroupViewModel.setErrorText(errorText);
                // The multi-select flag follows hasSpecialReasons, not the multiSelection value
                // passed to the constructor.
                checkboxGroupViewModel.setMultiSelect(hasSpecialReasons);

                // Assign the checkbox group to the star rating viewModel
                fragment.visitedRatingItem.checkboxGroup = checkboxGroupViewModel;
                fragment.visitedRatingItem.notifyPropertyChanged(502);
                // Enabled only on this branch; with no reasons the item is disabled and keeps
                // whatever checkbox group it had before.
                fragment.visitedRatingItem.setEnabled(true);
            } else {
                fragment.visitedRatingItem.setEnabled(false);
            }
            fragment.notifyPropertyChanged(469);
            // Determine if the submit button should be enabled or not
            RateBookingViewModel.updateSubmitState(fragment);
        }
        // Stored on every path, so the next call compares against this rating.
        model.maxLength = rating;
        model.notifyPropertyChanged(144);
        // Returns true on every path.
        return true;
    }
}
