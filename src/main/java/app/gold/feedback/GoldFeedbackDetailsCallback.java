/*
 * Handles the reply to the feedback-details request. On failure it resets the rating screen's
 * flags. On success it stores the details on the presenter and builds the rating input and reason
 * checkbox models for the screen. The presenter's listener is cast to
 * GoldRatingViewModel.FeedbackListener to reach its view model. When the listener has been
 * cleared, only the details are stored. Fields assigned directly are followed by
 * notifyPropertyChanged, so bound views refresh.
 */
package app.gold.feedback;

import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.application.zomato.red.unrated.GoldFeedbackReason;

import f.b.g.g.livedata.ApiCallback;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.label.LabelItem;
import app.ui.ratinginput.RatingInputViewModel;

import retrofit2.Response;

import java.util.ArrayList;

/** Callback to get details for the feedback that will be posted to the server. */
public class GoldFeedbackDetailsCallback extends ApiCallback<GoldFeedbackDetails.Container> {
  /**
   * Shared with the view model: it carries the listener, the config and the received details.
   */
  public final GoldFeedbackPresenter presenter;

  public GoldFeedbackDetailsCallback(GoldFeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailureImpl(
      retrofit2.Call<GoldFeedbackDetails.Container> apiCall, Throwable throwable) {
    // Also reached when onResponseImpl routes an unusable reply here. Once onDestroy has cleared
    // the listener, a late failure changes nothing.
    if (presenter.listener != null) {
      GoldRatingViewModel viewModel =
          ((GoldRatingViewModel.FeedbackListener) presenter.listener).viewModel;
      viewModel.setSubmitting(false);
      viewModel.setLoading(true);
    }
  }

  @Override
  public void onResponseImpl(
      retrofit2.Call<GoldFeedbackDetails.Container> apiCall,
      Response<GoldFeedbackDetails.Container> response) {
    // A non-2xx status, a missing body, or a body without a response object is routed to onFailure
    // with a bare Throwable.
    if (!response.isSuccessful()
        || response.body() == null
        || response.body().getResponse() == null) {
      onFailure(apiCall, new Throwable());
      return;
    }

    // Stored before the listener check, so the details are kept even after onDestroy has cleared
    // the listener.
    presenter.feedbackDetails = response.body().getResponse();
    if (presenter.listener != null) {
      GoldRatingViewModel viewModel =
          ((GoldRatingViewModel.FeedbackListener) presenter.listener).viewModel;
      viewModel.setSubmitting(false);
      viewModel.setLoading(false);

      GoldFeedbackConfig config = viewModel.presenter.feedbackConfig;
      // Each text falls back to "" when the details are null or the field is empty.
      String ratingInputTitle =
          (viewModel.presenter.feedbackDetails != null
              && !TextUtils.isEmpty(viewModel.presenter.feedbackDetails.reviewTitle))
              ? viewModel.presenter.feedbackDetails.reviewTitle
              : "";
      String ratingInputHint =
          (viewModel.presenter.feedbackDetails != null
              && !TextUtils.isEmpty(viewModel.presenter.feedbackDetails.getDisplayText()))
              ? viewModel.presenter.feedbackDetails.getDisplayText()
              : "";
      String inputText =
          (viewModel.presenter.feedbackDetails != null
              && !TextUtils.isEmpty(viewModel.presenter.feedbackDetails.getFeedbackText()))
              ? viewModel.presenter.feedbackDetails.getFeedbackText()
              : "";

      RatingInputViewModel ratingInputViewModel =
          new RatingInputViewModel(ratingInputTitle, ratingInputHint, false);
      ratingInputViewModel.minLength = 8;
      ratingInputViewModel.notifyPropertyChanged(501);
      // RatingBarListener copies each new star value into maxLength and reruns updateRating with
      // this config.
      ratingInputViewModel.ratingListener =
          new RatingBarListener(viewModel, ratingInputViewModel, config);
      ratingInputViewModel.notifyPropertyChanged(145);
      ratingInputViewModel.text = inputText;
      ratingInputViewModel.notifyPropertyChanged(651);

      // Checkbox setup
      String reasonsLabel =
          viewModel.presenter.feedbackDetails != null
                  && !TextUtils.isEmpty(viewModel.presenter.feedbackDetails.getWhatWentWrong())
              ? viewModel.presenter.feedbackDetails.getWhatWentWrong()
              : "";
      ArrayList<GoldFeedbackReason> reasons =
          viewModel.presenter.feedbackDetails != null
              ? viewModel.presenter.feedbackDetails.getGoldFeedbackReasons()
              : null;
      // Capacity matches the reason count. A null or empty list gives an empty label list, and the
      // checkbox group then has no items.
      ArrayList<LabelItem> reasonLabels =
          reasons == null || ListUtils.isNullOrEmpty(reasons)
              ? new ArrayList<LabelItem>(0)
              : new ArrayList<LabelItem>(reasons.size());
      if (reasons != null) {
        for (int i = 0; i < reasons.size(); i++) {
          LabelItem labelItem = new LabelItem();
          labelItem.title = reasons.get(i).getFeedbackText();
          // badgeCount carries the reason id, and emphasized is false only for the "other" type.
          // ReasonCheckboxListener reads both back.
          labelItem.badgeCount = reasons.get(i).getFeedbackId();
          labelItem.emphasized = !reasons.get(i).isTypeOther();
          reasonLabels.add(labelItem);
        }
      }

      CheckboxGroupViewModel checkboxVM =
          new CheckboxGroupViewModel(
              reasonsLabel, reasonLabels, true, null, false, null
          );
      // Checking or unchecking a reason updates the presenter's selected id and text lists and
      // recomputes canSubmit.
      checkboxVM.itemListener = new ReasonCheckboxListener(viewModel, checkboxVM);
      checkboxVM.notifyPropertyChanged(106);
      checkboxVM.setRequired(false);
      checkboxVM.setErrorText(
          ResourceUtils.getString3(R.string.gold_checkbox_error_text));

      // SubmitFeedbackClickListener later reads the checkbox text through this link from the
      // rating model.
      ratingInputViewModel.checkboxGroup = checkboxVM;
      ratingInputViewModel.notifyPropertyChanged(502);

      // pre-fill the rating from the config and hide the rating bar if the config says so
      int defaultRating = viewModel.presenter.feedbackConfig.getPreFilledRating();
      // The pre-filled rating is kept in maxLength. RatingBarListener writes that same field, and
      // SubmitFeedbackClickListener posts it as the rating.
      ratingInputViewModel.setMaxLength(defaultRating);
      if (config.getShowRatingView()) {
        ratingInputViewModel.inputType = 0;
        ratingInputViewModel.notifyPropertyChanged(480);
      } else {
        ratingInputViewModel.inputType = 8;
        ratingInputViewModel.notifyPropertyChanged(480);
      }

      viewModel.ratingModel = ratingInputViewModel;
      viewModel.notifyPropertyChanged(469);

      // Must run after ratingModel is assigned, because updateRating and updateSubmitEnabled
      // dereference it. A pre-filled rating of 2 enables the input. A rating of 5 disables it,
      // unless the config shows reasons initially.
      viewModel.updateRating(defaultRating, config);
      // The submit listener exists only once details have loaded, so submit code can rely on
      // feedbackConfig and ratingModel.
      viewModel.submitClickListener = new SubmitFeedbackClickListener(viewModel);
      viewModel.notifyPropertyChanged(671);
    }
  }
}
