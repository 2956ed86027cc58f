/*
 * Backs the gold rating screen's bindings. It owns the presenter, starts the details load on
 * construction, and holds the rating model, the submit listener and the flags that callbacks set.
 * The presenter and callbacks reach it through FeedbackListener. onDestroy cuts those links, so
 * late replies stop touching the screen. canSubmit is recomputed when the rating or the selected
 * reasons change.
 */
package app.gold.feedback;

import android.os.Bundle;
import android.view.View;

import app.resources3.ListUtils;
import app.ui.ratinginput.RatingInputViewModel;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

public class GoldRatingViewModel extends ViewModel {

  public Host host;
  public View.OnClickListener submitClickListener;
  public GoldFeedbackPresenter presenter;
  public RatingInputViewModel ratingModel;
  public View.OnClickListener reasonClickListener;
  public boolean canSubmit;
  public int ratingValue = 0;
  public boolean feedbackPosted;
  public boolean submitting;
  public boolean loading;

  public GoldRatingViewModel(Host host, Bundle args) {
    this.host = host;
    presenter = new GoldFeedbackPresenter(args, new FeedbackListener());
    // The request starts inside the constructor, before reasonClickListener is set. Its reply
    // arrives later through the callback.
    presenter.loadFeedbackDetails();

    // reloads the feedback details
    reasonClickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.loadFeedbackDetails();
          }
        };

    notifyPropertyChanged(374);
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
    notifyPropertyChanged(608);
  }

  /**
   * Rating 3 enables the input. Rating 4 or 5 disables it, unless showReasonsInitially is set.
   * That flag is cleared when used, so it applies once. ratingModel must already be set.
   */
  public final void updateRating(int rating, GoldFeedbackConfig config) {
    if ((rating >= 1 && rating < 4)
        || config.getShowReasonsInitially()) {
      // show the input and reasons
      config.setShowReasonsInitially(false);
      ratingModel.setEnabled(true);
    } else {
      ratingModel.setEnabled(false);
    }
    updateSubmitEnabled();
  }

  /**
   * Submit is allowed when at least one reason is checked or the rating held in maxLength is 4 or
   * more. For example, rating 2 with no reasons gives false.
   */
  public final void updateSubmitEnabled() {
    canSubmit =
        (!ListUtils.isNullOrEmpty(presenter.selectedReasonIds))
            || ((ratingModel.maxLength) >= 4);
    notifyPropertyChanged(672);
  }

  public interface Host {
  }

  /**
   * Clearing the presenter's listeners and the host makes the callbacks skip their screen updates.
   */
  @Override
  public void onDestroy() {
    presenter.baseListener = null;
    presenter.listener = null;
    host = null;
  }

  public void setSubmitting(boolean submitting) {
    this.submitting = submitting;
    notifyPropertyChanged(204);
  }

  public class FeedbackListener implements GoldFeedbackPresenter.Listener {
    /**
     * Gives the presenter and callbacks a typed path back to this view model. The loader and
     * message methods do nothing.
     */
    public final GoldRatingViewModel viewModel = GoldRatingViewModel.this;

    @Override
    public void showLoader(){

    }
    @Override
    public void showMessage(String msg){

    }
    @Override
    public void hideLoader(){

    }
  }
}
