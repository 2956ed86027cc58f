/*
 * Posts the user's feedback when submit is tapped. It marks the view model as posted and joins the
 * selected reason ids. It then sends the feedback id, the rating when configured, the reasons and
 * the checkbox text to the config's post path. GoldRatingCallback handles the reply. It relies on
 * feedbackConfig and ratingModel, which are set before this listener is installed.
 */
package app.gold.feedback;

import android.view.View;

import app.auth.token.NetworkUtils;
import app.resources3.ListUtils;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.ratinginput.RatingInputViewModel;

import java.util.HashMap;

public class SubmitFeedbackClickListener implements View.OnClickListener {
  public final GoldRatingViewModel viewModel;

  public SubmitFeedbackClickListener(GoldRatingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onClick(View view) {
    GoldRatingViewModel goldRatingHandler = this.viewModel;
    GoldFeedbackPresenter goldFeedbackPresenter = goldRatingHandler.presenter;
    RatingInputViewModel data = goldRatingHandler.ratingModel;
    // The rating lives in maxLength, written by the pre-fill or by RatingBarListener.
    int maxLength = data.maxLength;
    String text = "";
    CheckboxGroupViewModel reasonCheckboxViewModel = data.checkboxGroup;
    if (reasonCheckboxViewModel!= null){
      // The message is the checkbox group's text, or "" when there is no group.
      text = reasonCheckboxViewModel.getText();
    }
    int reasonCount;
    String reasonMessage = text;
    if (goldFeedbackPresenter.listener != null) {
      GoldRatingViewModel viewModel1 =
              ((GoldRatingViewModel.FeedbackListener) goldFeedbackPresenter.listener).viewModel;
      viewModel1.feedbackPosted = true;
      viewModel1.notifyPropertyChanged(624);
    }
    StringBuilder reasonsBuilder = new StringBuilder();
    // Joins the ids with commas and no spaces in selection order, so [4, 9, 12] becomes "4,9,12".
    // No selection gives "".
    if (!ListUtils.isNullOrEmpty(goldFeedbackPresenter.selectedReasonIds)) {
      reasonCount = 0;
      for (Integer reason : goldFeedbackPresenter.selectedReasonIds) {
        int reasonId = reason;
        if (reasonCount != 0) {
          reasonsBuilder.append(",");
          reasonsBuilder.append(reasonId);
        } else {
          reasonsBuilder.append(reasonId);
        }
        reasonCount++;
      }
    }

    HashMap<String, String> feedbackParams = new HashMap<>();
    feedbackParams.put(
        goldFeedbackPresenter.feedbackConfig.getFeedbackFieldKey(),
        String.valueOf(goldFeedbackPresenter.feedbackConfig.getFeedbackId()));
    // The rating is sent only when the config asks for it. The reason and message keys are always
    // sent, possibly as "".
    if(goldFeedbackPresenter.feedbackConfig.getShouldPostRating()) {
      feedbackParams.put(goldFeedbackPresenter.feedbackConfig.getRatingFieldKey(), String.valueOf(maxLength));
    }

    feedbackParams.put(goldFeedbackPresenter.feedbackConfig.getReasonFieldKey(), reasonsBuilder.toString());
    feedbackParams.put(goldFeedbackPresenter.feedbackConfig.getMessageFieldKey(), reasonMessage);
    // The path comes from the config, and the common params go as a separate argument from the
    // feedback fields.
    goldFeedbackPresenter
        .service
        .postFeedback(
            goldFeedbackPresenter.feedbackConfig.getPostFeedbackPath(),
            feedbackParams,
            NetworkUtils.getCommonParams())
        .enqueue(new GoldRatingCallback(goldFeedbackPresenter));
  }
}
