/*
 * Gives typed access to layout_confirm_location, exposing its views as public final fields and
 * holding a nullable AddressLocationContract as its variable. One field is itself a binding for an
 * included layout rather than a view. The implementation passes the views it found to the
 * constructor in a fixed order, and each field is set once there. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, both with a null binding
 * component.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.viewmodel.AddressLocationContract;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;

/**
 * Abstract binding for layout_confirm_location (the confirm-location bottom sheet). Its Impl binds
 * the root view and the views with ids; the viewmodel is the screen's AddressLocationContract.
 */
public abstract class LayoutConfirmLocationBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout bottomsheetLayout;
  @NonNull public final FrameLayout bottomsheetRoot;
  @NonNull public final ZButton buttonSaveAddress;
  @NonNull public final ZButton buttonSecondary;
  @NonNull public final Guideline endGuideline;
  @NonNull public final View header;
  @NonNull public final NoContentView noContentView;
  /**
   * This is a binding object, not a view, so reach the included layout's views through its own
   * fields.
   */
  @NonNull public final LayoutNoZomatoLocationBinding noZomatoLocationView;
  @NonNull public final ZProgressView progress;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ShimmerView shimmerView;
  @NonNull public final Guideline startGuideline;

  /**
   * Holds the value the implementation stores; getViewmodel returns it as is, and it is null until
   * set.
   */
  @Nullable protected AddressLocationContract mViewmodel;

  /**
   * The parameter order has to match the order the implementation passes its views. Two ZButtons
   * and two Guidelines share a type, so swapping either pair would still compile and would bind
   * the wrong views.
   */
  public LayoutConfirmLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout bottomsheetLayout
      , FrameLayout bottomsheetRoot
      , ZButton buttonSaveAddress
      , ZButton buttonSecondary
      , Guideline endGuideline
      , View header
      , NoContentView noContentView
      , LayoutNoZomatoLocationBinding noZomatoLocationView
      , ZProgressView progress
      , RecyclerView recyclerView
      , ShimmerView shimmerView
      , Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetLayout = bottomsheetLayout;
    this.bottomsheetRoot = bottomsheetRoot;
    this.buttonSaveAddress = buttonSaveAddress;
    this.buttonSecondary = buttonSecondary;
    this.endGuideline = endGuideline;
    this.header = header;
    this.noContentView = noContentView;
    this.noZomatoLocationView = noZomatoLocationView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.startGuideline = startGuideline;
  }

  /**
   * getViewmodel only reads mViewmodel, so what it returns depends on what the implementation
   * stores there.
   */
  public abstract void setViewmodel(@Nullable AddressLocationContract viewmodel);

  @Nullable
  public AddressLocationContract getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This always passes a null binding component, and no overload here takes one.
    return (LayoutConfirmLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_confirm_location, root, attachToRoot, null);
  }

  public static LayoutConfirmLocationBinding bind(@NonNull View view) {
    // The layout id picks the binding, so the view must have been inflated from
    // layout_confirm_location.
    return (LayoutConfirmLocationBinding)bind(null, view, R.layout.layout_confirm_location);
  }
}
