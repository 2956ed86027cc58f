/*
 * Reacts to LiveData changes for a FeedbackFragment in one of two ways, picked by type: finishing
 * its activity, or deciding what closing the feedback screen does. The close path first refreshes
 * the fragment's time spent. It then either posts an alert to the view model's showAlertEvent or
 * calls dismissFeedback with the init model and the elapsed time. Neither path reads the emitted
 * value.
 */
package unnamed;

import android.app.Activity;

import app.analytics2.SingleLiveEvent;
import app.feedback.observers.FeedbackViewModel;
import f.a.a.a.d.reviewpopup.ReviewPopupHelper;
import app.lifecycle.Observer2;
import app.resources3.ResourceUtils;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.feedback.FeedbackFragment;
import com.library.zomato.ordering.feedback.FeedbackInitModel;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

public final class FeedbackFragmentObserver<T> implements Observer2 {
    // 0: finish the host activity, 1: handle a tap on the close button
    public final int type;
    public final Object target;

    @Override // app.lifecycle.Observer2
    public final void onChanged(Object obj) {
        int i = this.type;
        AlertData alertData = null;
        if (i == 0) {
            // getActivity returns null once the fragment is detached, so finishing is skipped
            // then.
            Activity activity = ((FeedbackFragment) this.target).getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (i == 1) {
            ((FeedbackFragment) this.target).updateTimeSpent();
            FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
            FeedbackViewModel feedbackViewModel = feedbackFragment.getViewModel();
            // Without a view model nothing happens, not even dismissal.
            if (feedbackViewModel != null) {
                FeedbackInitModel feedbackInitModel = feedbackFragment.getInitModel();
                // Read after updateTimeSpent has run above, so the value includes that update.
                long j = feedbackFragment.getTimeSpent();
                Integer rating = feedbackInitModel != null ? feedbackInitModel.getRating() : null;
                // Only a rating of exactly 0 goes straight to dismissal; a null rating or a
                // missing init model still reaches the response check. Example: rating 0
                // dismisses; rating 4 with a SUCCESS response takes the alert path; rating 4 while
                // the response is loading or has failed dismisses.
                if (rating == null || rating.intValue() != 0) {
                    Resource value = (Resource) feedbackViewModel.repo.getFeedbackResponse().getValue();
                    if ((value != null ? value.getStatus() : null) == Resource.Status.SUCCESS) {
                        SingleLiveEvent<AlertData> singleLiveEvent = feedbackViewModel.showAlertEvent;
                        ReviewPopupHelper reviewPopupHelper = ReviewPopupHelper.INSTANCE;
                        // An unset canSubmit counts as false, so a null alert is posted instead of
                        // dismissing.
                        Boolean value2 = feedbackViewModel.canSubmit.getValue();
                        if (value2 == null) {
                            value2 = Boolean.FALSE;
                        }
                        // Offer to submit the draft only when it can be submitted; otherwise a null alert is posted
                        if (value2.booleanValue()) {
                            // The alert makes submit the positive action, discard and exit in red
                            // the negative one, and continue writing the neutral one.
                            AlertData alertData2 = new AlertData();
                            alertData2.setTitle(new TextData(ResourceUtils.getString(R.string.post_the_progress), null, new TextSizeData("medium", "500")));
                            alertData2.setMessage(new TextData(ResourceUtils.getString(R.string.draft_save_confirmation_msg), null, new TextSizeData("regular", "300")));
                            ButtonData buttonData = new ButtonData();
                            buttonData.setText(ResourceUtils.getString(R.string.submit__review));
                            buttonData.setSize("medium");
                            buttonData.setBgColor(new ColorData("blue", "500", null, null, 0.0, 1.0));
                            alertData2.setPositiveAction(buttonData);
                            ButtonData buttonData2 = new ButtonData();
                            buttonData2.setText(ResourceUtils.getString(R.string.discard_and_exit));
                            buttonData2.setSize("medium");
                            ColorData colorData = new ColorData("red", "500", null, null, 0.0, 1.0);
                            buttonData2.setBgColor(colorData);
                            alertData2.setNegativeAction(buttonData2);
                            ButtonData buttonData3 = new ButtonData();
                            buttonData3.setText(ResourceUtils.getString(R.string.continue_writing));
                            buttonData3.setSize("medium");
                            ColorData colorData2 = new ColorData("blue", "500", null, null, 0.0, 1.0);
                            buttonData3.setBgColor(colorData2);
                            alertData2.setNeutralAction(buttonData3);
                            alertData = alertData2;
                        }
                        // Returning here means dismissFeedback is not called on this path;
                        // whatever follows is up to whoever observes showAlertEvent.
                        singleLiveEvent.setValue(alertData);
                        return;
                    }
                }
                feedbackViewModel.dismissFeedback(feedbackInitModel, "tapped_close_button,", j);
            }
        } else {
            throw null;
        }
    }

    public FeedbackFragmentObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
