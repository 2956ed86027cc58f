/*
 * Base binding type for a card layout that combines an image with a gradient and a tag, title and
 * subtitle texts, a rating snippet, a media stub and a right-hand action container. A subclass
 * locates the views and passes them to the constructor. The constructor keeps ten of them in final
 * fields and sends the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Base for the circular-views layout. mediaStub is a ViewStubProxy that the subclass builds around a
 * ViewStub.
 */
public abstract class AbstractCircularViewsBinding extends ViewDataBinding {

  @NonNull
  public final View gradientView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView imageTagText;

  /**
   * Until the stub is inflated, the view it produces and any binding for that view are reached
   * only through this proxy, not through a direct field.
   */
  @NonNull
  public final ViewStubProxy mediaStub;

  @NonNull
  public final View outerRightActionContainer;

  @NonNull
  public final RatingSnippetItem ratingSnippet;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View tagTriangleView;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Takes twelve view arguments after the three binding ones, in a fixed order that the subclass
   * must follow. Several arguments share a type, so a misplaced one still compiles.
   */
  public AbstractCircularViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circularViewsSwitcher, View gradientView, ZRoundedImageView image,
      ZTextView imageTagText, ViewStubProxy mediaStub, View outerRightActionContainer,
      RatingSnippetItem ratingSnippet, View separatorView1, LinearLayout contentLayout,
      View tagTriangleView, ZTextView subtitleText, ZTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientView = gradientView;
    this.image = image;
    this.imageTagText = imageTagText;
    this.mediaStub = mediaStub;
    this.outerRightActionContainer = outerRightActionContainer;
    this.ratingSnippet = ratingSnippet;
    this.contentLayout = contentLayout;
    this.tagTriangleView = tagTriangleView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
