/*
 * Reacts to a star-rating change by storing the new value in the rating model's maxLength and
 * asking the view model to update the input state and the submit button.
 */
package app.gold.feedback;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.ui.ratinginput.RatingInputViewModel;

import java.util.Objects;

public final class RatingBarListener implements ZStarRatingBar.OnRatingChangeListener {
  public final GoldRatingViewModel viewModel;
  public final RatingInputViewModel model;
  public final GoldFeedbackConfig config;

  public RatingBarListener(
      GoldRatingViewModel viewModel,
      RatingInputViewModel model,
      GoldFeedbackConfig config) {
    this.viewModel = viewModel;
    this.model = model;
    this.config = config;
  }

  @Override
  public final boolean onRatingChange(int i) {
    GoldRatingViewModel goldRatingFragmentHandler = viewModel;
    RatingInputViewModel model = this.model;
    GoldFeedbackConfig config = this.config;
    Objects.requireNonNull(goldRatingFragmentHandler);
    model.maxLength = i;
    model.notifyPropertyChanged(144);
    goldRatingFragmentHandler.updateRating(i, config);
    return true;
  }
}
