/*
 * Loads the feedback page details for the rating screen. It also holds the state the feedback
 * classes share: the listener, the config, the received details, and the reason ids and texts the
 * user has checked. loadFeedbackDetails reads the config from the Bundle kept in
 * goldMinOrderValue, sets the loading flags, and enqueues the request handled by
 * GoldFeedbackDetailsCallback. Every use of the listener casts it to
 * GoldRatingViewModel.FeedbackListener.
 */
package app.gold.feedback;

import android.os.Bundle;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.auth.token.NetworkUtils;
import app.gold.feedback.api.GoldFeedbackService;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class GoldFeedbackPresenter extends BasePresenter {

    public Listener listener;
    public GoldFeedbackDetails feedbackDetails;
    public GoldFeedbackConfig feedbackConfig;

    public GoldFeedbackService service =
            RetrofitHelper.createZomatoService(GoldFeedbackService.class);

    /**
     * Both lists start empty. ReasonCheckboxListener adds to them and removes from them, and
     * SubmitFeedbackClickListener joins the ids.
     */
    public ArrayList<Integer> selectedReasonIds;
    public ArrayList<String> selectedReasonTexts;

    public GoldFeedbackPresenter(Bundle args, Listener listener) {
        this.goldMinOrderValue = args;
        this.listener = listener;
        selectedReasonIds = new ArrayList<>();
        selectedReasonTexts = new ArrayList<>();
    }

    /**
     * Does nothing once onDestroy has cleared the listener.
     */
    public final void showError() {
        if (listener != null) {
            GoldRatingViewModel viewModel = ((GoldRatingViewModel.FeedbackListener) listener).viewModel;
            viewModel.setSubmitting(false);
            viewModel.ratingValue = 1;
            viewModel.notifyPropertyChanged(383);
            viewModel.setLoading(true);
        }
    }

    public interface Listener extends BasePresenter.BookingSummaryListener {
    }

    public void loadFeedbackDetails() {
        // A missing Bundle, or a Bundle without a "feedback_config" Serializable, ends in
        // showError, and no request is sent.
        if (goldMinOrderValue == null) {
            showError();
            return;
        }

        feedbackConfig = (GoldFeedbackConfig) goldMinOrderValue.getSerializable("feedback_config");
        if (feedbackConfig == null) {
            showError();
            return;
        }

        int feedbackId = feedbackConfig.getFeedbackId();

        if (listener != null) {
            GoldRatingViewModel viewModel = ((GoldRatingViewModel.FeedbackListener) listener).viewModel;
            viewModel.setLoading(false);
            viewModel.setSubmitting(true);
        }

        // Common params plus the config's feedback field key mapped to the id, so id 17 is sent as
        // "17". The request path also comes from the config.
        Map<String, String> params = NetworkUtils.getCommonParams();
        params.put(feedbackConfig.getFeedbackFieldKey(), String.valueOf(feedbackId));
        service.getFeedbackDetails(feedbackConfig.getGetPageDetailsPath(), params)
                .enqueue(new GoldFeedbackDetailsCallback(this));
    }
}
