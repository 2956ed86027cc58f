/*
 * Gives typed entry points for the fragment_full_screen_video layout. The inflate overloads go
 * through ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind,
 * each with R.layout.fragment_full_screen_video, and they cast the result to this abstract type.
 * Two concrete classes in this package extend it; neither adds view fields or variables.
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
 * Abstract binding for fragment_full_screen_video. Its Impl binds the root view and the views with ids.
 */
public abstract class FragmentFullScreenVideoBinding extends ViewDataBinding {


  /**
   * Passes through unchanged; both subclasses pass 0 as the local field count.
   */
  public FragmentFullScreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view joins root; with false root only supplies layout
    // params.
    return (FragmentFullScreenVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_screen_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Chooses the (LayoutInflater, Object) overload, which inflates with no parent and no
    // attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentFullScreenVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_screen_video, null, false, bindingComponent);
  }

  public static FragmentFullScreenVideoBinding bind(@NonNull View view) {
    // The cast in the overload below throws ClassCastException if the binding for view is not of
    // this type.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFullScreenVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentFullScreenVideoBinding)bind(bindingComponent, view, R.layout.fragment_full_screen_video);
  }
}
