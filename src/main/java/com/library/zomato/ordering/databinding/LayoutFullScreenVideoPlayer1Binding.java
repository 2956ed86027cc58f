/*
 * Declares the typed binding for layout_full_screen_video_player1. It exposes a single nested
 * VideoBaseBinding for the included layout_video_base and provides static factory methods. Every
 * inflate overload ends in inflateInternal with this layout's id, and the bind overloads go
 * through the base class bind, so callers get back whichever subclass the data binding mapper
 * creates for the layout, cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Abstract binding for layout_full_screen_video_player1. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutFullScreenVideoPlayer1Binding extends ViewDataBinding {

  /**
   * Child binding for the included layout. It is set once in the constructor and never reassigned.
   */
  @NonNull public final app.ui.bindings.VideoBaseBinding layoutVideoBaseIncludeId;

  public LayoutFullScreenVideoPlayer1Binding(Object _bindingComponent, View _root, int _localFieldCount
      , app.ui.bindings.VideoBaseBinding layoutVideoBaseIncludeId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
  }

  @NonNull
  public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutFullScreenVideoPlayer1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_screen_video_player1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view comes back detached and takes no layout params
    // from a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutFullScreenVideoPlayer1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_screen_video_player1, null, false, bindingComponent);
  }

  public static LayoutFullScreenVideoPlayer1Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must be the root of an inflated
    // layout_full_screen_video_player1.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutFullScreenVideoPlayer1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutFullScreenVideoPlayer1Binding)bind(bindingComponent, view, R.layout.layout_full_screen_video_player1);
  }
}
