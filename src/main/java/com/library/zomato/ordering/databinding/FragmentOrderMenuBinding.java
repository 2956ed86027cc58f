/*
 * Declares the abstract binding for the order-menu fragment layout, exposing nine of its views as
 * final fields that a subclass fills in through the constructor. The static bind and inflate
 * overloads all route to the library's bind or inflateInternal with R.layout.fragment_order_menu
 * and cast the result, so they return whatever concrete binding the data binding mapper creates
 * for that layout. The two ViewStubProxy fields wrap stubs whose content exists only after they
 * are inflated.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentOrderMenuBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final View bottomContainer;
    public final ZTabsLayout menuCatTabs;
    public final CoordinatorLayout menuFragmentRootContainer;
    public final ViewStubProxy menuSubcategoryRailViewStub;
    public final ViewStubProxy menuTopSnippetsAndTabsLayoutViewStub;
    public final NitroOverlay overlay;
    public final VSearchBar searchBar;
    public final NoSwipeViewPager viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observable-field registrations to reserve;
     * FragmentOrderMenuBindingImpl passes 0.
     */
    public FragmentOrderMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, View bottomContainer, ZTabsLayout menuCatTabs, CoordinatorLayout menuFragmentRootContainer, ViewStubProxy menuSubcategoryRailViewStub, ViewStubProxy menuTopSnippetsAndTabsLayoutViewStub, NitroOverlay overlay, VSearchBar searchBar, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bottomContainer = bottomContainer;
        this.menuCatTabs = menuCatTabs;
        this.menuFragmentRootContainer = menuFragmentRootContainer;
        this.menuSubcategoryRailViewStub = menuSubcategoryRailViewStub;
        this.menuTopSnippetsAndTabsLayoutViewStub = menuTopSnippetsAndTabsLayoutViewStub;
        this.overlay = overlay;
        this.searchBar = searchBar;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already inflated view, passing a null component on to the overload below.
     */
    public static FragmentOrderMenuBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding bind(View view, Object obj) {
        // Delegates to ViewDataBinding.bind with this layout's id, using obj as the binding
        // component.
        return (FragmentOrderMenuBinding) bind(obj, view, R.layout.fragment_order_menu);
    }

    /**
     * z is attachToParent: when true the inflated root is added to viewGroup, as with
     * LayoutInflater.inflate.
     */
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // obj is handed to inflateInternal as the binding component for the new binding.
        return (FragmentOrderMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_menu, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no component; the caller must add the returned root view to a
     * container itself.
     */
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // attachToParent is fixed at false because there is no parent to attach to.
        return (FragmentOrderMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_menu, null, false, obj);
    }
}
