/*
 * Abstract holder for the floating full-video layout. It keeps final references to twelve views
 * and to the included video-base binding, plus the current view model. The static inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * both with R.layout.layout_floating_video_full. The data binding library picks the concrete
 * subclass for that layout, and the caller casts the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import app.ui.bindings.VideoBaseBinding;

public abstract class LayoutFloatingVideoFullBinding extends ViewDataBinding {

  @NonNull public final ZButton bottomButton;
  @NonNull public final View controlsShowHideView;
  @NonNull public final ConstraintLayout controlsViewGroup;
  @NonNull public final ZIconFontTextView crossButton;
  @NonNull public final ZIconFontTextView forwardIcon;
  @NonNull public final ZIconFontTextView fullScreenButton;
  /**
   * This is a nested binding, not a view. The subclass drives its rebinds, lifecycle owner and
   * view model.
   */
  @NonNull public final VideoBaseBinding layoutVideoBaseIncludeId;
  @NonNull public final ZIconFontTextView muteButton;
  @NonNull public final View overlayView;
  @NonNull public final View pausePlayRewindForward;
  @NonNull public final ZIconFontTextView rewindIcon;
  @NonNull public final ZExoSeekbar seekBar;
  @NonNull public final ConstraintLayout videoSnippetParent;
  /**
   * Null until a subclass's setViewModel assigns it. getViewModel returns it as is, and click
   * handling and rebinds read it from here.
   */
  public VideoAllControlsType1VM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The Impl in this
   * document passes 3.
   */
  public LayoutFloatingVideoFullBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ZButton bottomButton, View controlsShowHideView, ConstraintLayout controlsViewGroup
      , ZIconFontTextView crossButton, ZIconFontTextView forwardIcon, ZIconFontTextView fullScreenButton
      , VideoBaseBinding layoutVideoBaseIncludeId, ZIconFontTextView muteButton, View overlayView
      , View pausePlayRewindForward, ZIconFontTextView rewindIcon, ZExoSeekbar seekBar
      , ConstraintLayout videoSnippetParent) {
    // The superclass must be set up before the fields are assigned, because it owns the root and
    // the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.controlsShowHideView = controlsShowHideView;
    this.controlsViewGroup = controlsViewGroup;
    this.crossButton = crossButton;
    this.forwardIcon = forwardIcon;
    this.fullScreenButton = fullScreenButton;
    this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
    this.muteButton = muteButton;
    this.overlayView = overlayView;
    this.pausePlayRewindForward = pausePlayRewindForward;
    this.rewindIcon = rewindIcon;
    this.seekBar = seekBar;
    this.videoSnippetParent = videoSnippetParent;
  }

  /**
   * The implementation in this document stores the model in mViewModel, observes it, marks it
   * dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable VideoAllControlsType1VM viewModel);

  @Nullable
  public VideoAllControlsType1VM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFloatingVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards a null binding component, so the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return (LayoutFloatingVideoFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_floating_video_full, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFloatingVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root element's layout parameters come from no container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach. The caller must add the returned root view itself.
    return (LayoutFloatingVideoFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_floating_video_full, null, false, bindingComponent);
  }

  public static LayoutFloatingVideoFullBinding bind(@NonNull View view) {
    // The view must be the root of a layout_floating_video_full hierarchy.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutFloatingVideoFullBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses ViewDataBinding.bind with this layout id, then casts the result to this type.
    return (LayoutFloatingVideoFullBinding)bind(bindingComponent, view, R.layout.layout_floating_video_full);
  }
}
