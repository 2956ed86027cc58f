/*
 * Declares the abstract binding for the referral scratch-card layout, holding thirteen of its
 * views as public final fields set once in the constructor. The root view is not among them;
 * FragmentReferralScratchcardBindingImpl keeps it in a private field. The static bind and inflate
 * overloads route to the library with R.layout.fragment_referral_scratchcard and cast the result,
 * so they return the concrete binding the mapper creates for that layout. The class declares no
 * variables and only gives typed access to views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentReferralScratchcardBinding extends ViewDataBinding {
    public final ZButton button;
    public final ZTextView cardTitle;
    public final CollapsingToolbarLayout collapsingLayout;
    public final ZTouchInterceptRecyclerView contentRecyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout headerParent;
    public final ZRoundedImageView image;
    public final NitroOverlay referralFragmentNitroOverlay;
    public final AppBarLayout restaurantAppBarLayout;
    public final ZTextView restaurantName;
    public final ZTextView subtitle;
    public final ZIconFontTextView toolbarArrowBack;
    public final Toolbar toolbarRestaurant;

    /**
     * Parameters follow alphabetical field order rather than layout order, so a subclass must pass
     * each view in the matching position; swapping two ZTextView arguments such as cardTitle and
     * subtitle would still compile but bind the wrong views. _localFieldCount reserves
     * observable-field registrations in ViewDataBinding.
     */
    public FragmentReferralScratchcardBinding(Object _bindingComponent, View _root, int _localFieldCount, ZButton button, ZTextView cardTitle, CollapsingToolbarLayout collapsingLayout, ZTouchInterceptRecyclerView contentRecyclerView, CoordinatorLayout coordinatorLayout, FrameLayout headerParent, ZRoundedImageView image, NitroOverlay referralFragmentNitroOverlay, AppBarLayout restaurantAppBarLayout, ZTextView restaurantName, ZTextView subtitle, ZIconFontTextView toolbarArrowBack, Toolbar toolbarRestaurant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardTitle = cardTitle;
        this.collapsingLayout = collapsingLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerParent = headerParent;
        this.image = image;
        this.referralFragmentNitroOverlay = referralFragmentNitroOverlay;
        this.restaurantAppBarLayout = restaurantAppBarLayout;
        this.restaurantName = restaurantName;
        this.subtitle = subtitle;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarRestaurant = toolbarRestaurant;
    }

    /**
     * Binds an already inflated view, passing a null component on to the overload below.
     */
    public static FragmentReferralScratchcardBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentReferralScratchcardBinding bind(View view, Object obj) {
        // Delegates to ViewDataBinding.bind with this layout's id, using obj as the binding
        // component.
        return (FragmentReferralScratchcardBinding) bind(obj, view, R.layout.fragment_referral_scratchcard);
    }

    /**
     * z is attachToParent: when true the inflated root is added to viewGroup, as with
     * LayoutInflater.inflate.
     */
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // obj is handed to inflateInternal as the binding component for the new binding.
        return (FragmentReferralScratchcardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_scratchcard, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no component; the caller must add the returned root view to a
     * container itself.
     */
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // attachToParent is fixed at false because there is no parent to attach to.
        return (FragmentReferralScratchcardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_scratchcard, null, false, obj);
    }
}
