/*
 * Base binding type for a rating layout with a circular avatar, title, rating and review count
 * texts, a rating snippet and a constraint layout. It keeps the six views a subclass passes in as
 * final fields and forwards the remaining constructor arguments to ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public abstract class AbstractRatingBinding extends ViewDataBinding {

  @NonNull
  public final ZTextView ratingText;

  @NonNull
  public final ZCircularImageView avatarImage;

  @NonNull
  public final RatingSnippetItem ratingSnippet;

  @NonNull
  public final ZTextView reviewCountText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Three of the six views are ZTextView, so their positions must be kept when passing them:
   * rating first, review count fourth and title fifth.
   */
  public AbstractRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView ratingText, ZCircularImageView avatarImage, RatingSnippetItem ratingSnippet,
      ZTextView reviewCountText, ZTextView titleText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingText = ratingText;
    this.avatarImage = avatarImage;
    this.ratingSnippet = ratingSnippet;
    this.reviewCountText = reviewCountText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

}
