/*
 * Base binding type for an event layout with two parallel sets of views, a dummy set and a main
 * set, each with an image, title, subtitle and flexbox tag container, plus an icon text. A
 * subclass finds the views and hands them to the constructor. The constructor stores them in final
 * fields and forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AbstractEventTagsBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout dummyTagsContainer;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZRoundedImageView dummyEventImage;

  @NonNull
  public final ZRoundedImageView eventImage;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final ZTextView dummySubtitleText;

  @NonNull
  public final ZTextView dummyTitleText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Dummy and main views of the same kind share a type, for example the four ZTextView arguments.
   * Swapping two of them compiles but binds the wrong view.
   */
  public AbstractEventTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dummyLayout, FlexboxLayout dummyTagsContainer, ZIconFontTextView iconText,
      ZRoundedImageView dummyEventImage, ZRoundedImageView eventImage, FlexboxLayout tagsContainer,
      ZTextView dummySubtitleText, ZTextView dummyTitleText, ZTextView subtitleText,
      ZTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyTagsContainer = dummyTagsContainer;
    this.iconText = iconText;
    this.dummyEventImage = dummyEventImage;
    this.eventImage = eventImage;
    this.tagsContainer = tagsContainer;
    this.dummySubtitleText = dummySubtitleText;
    this.dummyTitleText = dummyTitleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
