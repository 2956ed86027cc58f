/*
 * Base binding type for a layout with an action button, a rounded image and title and subtitle
 * texts. It holds the view references that a subclass resolves and passes in, and hands the
 * remaining arguments to ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AbstractButtonImageBinding extends ViewDataBinding {

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * The superclass receives the binding component, root and local field count before any view
   * field is assigned.
   */
  public AbstractButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZButton actionButton, ZRoundedImageView image, ZTextView subtitleText, ZTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
