/*
 * Abstract holder for the floating video layout. It has the same shape as the full variant in this
 * document but no bottom button: eleven views, the included video-base binding and the current
 * view model. The inflate overloads resolve through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, both with R.layout.layout_floating_vidoe. Callers
 * receive the subclass the library picks for that layout.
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
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import app.ui.bindings.VideoBaseBinding;

public abstract class LayoutFloatingVidoeBinding extends ViewDataBinding {

  @NonNull public final View controlsShowHideView;
  @NonNull public final ConstraintLayout controlsViewGroup;
  @NonNull public final ZIconFontTextView crossButton;
  @NonNull public final ZIconFontTextView forwardIcon;
  @NonNull public final ZIconFontTextView fullScreenButton;
  /**
   * A nested binding rather than a view, whose state a subclass keeps in step with this one.
   */
  @NonNull public final VideoBaseBinding layoutVideoBaseIncludeId;
  @NonNull public final ZIconFontTextView muteButton;
  @NonNull public final View overlayView;
  @NonNull public final View pausePlayRewindForward;
  @NonNull public final ZIconFontTextView rewindIcon;
  @NonNull public final ZExoSeekbar seekBar;
  @NonNull public final ConstraintLayout videoSnippetParent;
  /**
   * Null until a subclass's setViewModel assigns it, and returned unchanged by getViewModel.
   */
  public VideoAllControlsType1VM mViewModel;

  /**
   * Takes the views in alphabetical field order, which a subclass must follow when casting its
   * slot array.
   */
  public LayoutFloatingVidoeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View controlsShowHideView, ConstraintLayout controlsViewGroup, ZIconFontTextView crossButton
      , ZIconFontTextView forwardIcon, ZIconFontTextView fullScreenButton
      , VideoBaseBinding layoutVideoBaseIncludeId, ZIconFontTextView muteButton, View overlayView
      , View pausePlayRewindForward, ZIconFontTextView rewindIcon, ZExoSeekbar seekBar
      , ConstraintLayout videoSnippetParent) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * A subclass must provide this. The full variant's implementation stores, observes and rebinds
   * the model.
   */
  public abstract void setViewModel(@Nullable VideoAllControlsType1VM viewModel);

  @Nullable
  public VideoAllControlsType1VM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFloatingVidoeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingVidoeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies the layout parameters for the inflated view.
    return (LayoutFloatingVidoeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_floating_vidoe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFloatingVidoeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingVidoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutFloatingVidoeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_floating_vidoe, null, false, bindingComponent);
  }

  public static LayoutFloatingVidoeBinding bind(@NonNull View view) {
    // The view must be the root of a layout_floating_vidoe hierarchy.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutFloatingVidoeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding by this layout id and casts it to this type.
    return (LayoutFloatingVidoeBinding)bind(bindingComponent, view, R.layout.layout_floating_vidoe);
  }
}
