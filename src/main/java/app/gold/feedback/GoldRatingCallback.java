/*
 * Handles the reply to the feedback post. A successful reply with status "success" shows a toast
 * and tells the host activity the submission worked; any other reply tells it the submission
 * failed. The host stored on the view model is cast to GoldRatingActivity, so it must be that
 * activity. When onDestroy has cleared the listener or host, nothing is shown.
 */
package app.gold.feedback;

import android.text.TextUtils;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;

import app.gold.feedback.api.model.GoldRatingResponse;
import f.b.g.g.livedata.ApiCallback;
import app.resources3.ResourceUtils;

import retrofit2.Response;

/** Callback for the request that posts the feedback to the server. */
public class GoldRatingCallback extends ApiCallback<GoldRatingResponse> {
  public final GoldFeedbackPresenter presenter;

  public GoldRatingCallback(GoldFeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailureImpl(retrofit2.Call<GoldRatingResponse> apiCall, Throwable throwable) {
    if (presenter.listener != null) {
      GoldRatingViewModel.Host host =
          ((GoldRatingViewModel.FeedbackListener) presenter.listener).viewModel.host;
      if (host != null) {
        ((GoldRatingActivity)host).onFeedbackSubmitted(false);
      }
    }
  }

  @Override
  public void onResponseImpl(
      retrofit2.Call<GoldRatingResponse> apiCall,
      Response<GoldRatingResponse> response) {
    // Only a 2xx reply whose body and inner response exist and whose status equals "success"
    // counts as success. Every other case goes to onFailure.
    if (response.isSuccessful()
        && response.body() != null
        && response.body().getResponse() != null
        && "success".equals(response.body().getResponse().getStatus())) {
      if (presenter.listener != null) {
        String toast = response.body().getResponse().getMessage();
        response.body().getResponse().getErrorMessage();

        GoldRatingViewModel.FeedbackListener listener =
            (GoldRatingViewModel.FeedbackListener) presenter.listener;
        if (listener.viewModel.host != null) {
          // Uses the server message when it is non-empty, otherwise the built-in success string.
          if (TextUtils.isEmpty(toast)) {
            toast = ResourceUtils.getString3(R.string.gold_redeem_success);
          }
          Toast.makeText((GoldRatingActivity) listener.viewModel.host, toast, Toast.LENGTH_SHORT)
              .show();

          ((GoldRatingActivity)listener.viewModel.host).onFeedbackSubmitted(true);
        }
      }
    } else {
      onFailure(apiCall, new Throwable());
    }
  }
}
