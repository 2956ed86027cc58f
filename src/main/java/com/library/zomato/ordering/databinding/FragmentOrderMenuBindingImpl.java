/*
 * Concrete binding for the order-menu layout; it has no variables, so its own work is locating
 * views and forwarding rebinds to the two view-stub bindings. The constructor maps nine slots,
 * wraps the two ViewStub slots in ViewStubProxy objects and registers itself as their containing
 * binding. executeBindings clears the dirty flag and then runs pending bindings on each stub that
 * has been inflated and produced a binding.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import androidx.databinding.ViewStubProxy;

public class FragmentOrderMenuBindingImpl extends FragmentOrderMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 8; slot 0 is the root CoordinatorLayout, which is why
     * mapBindings is asked for 9.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.menuTopSnippetsAndTabsLayoutViewStub, 3);
        sViewsWithIds.put(R.id.menuSubcategoryRailViewStub, 4);
        sViewsWithIds.put(R.id.menu_cat_tabs, 5);
        sViewsWithIds.put(R.id.search_bar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.overlay, 8);
    }

    public FragmentOrderMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOrderMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order: the appbar sits in slot 2 but is
        // the first view argument. The stubs in slots 4 and 3 are wrapped here, so each field
        // holds a proxy rather than the raw ViewStub.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (View) bindings[1], (ZTabsLayout) bindings[5], (CoordinatorLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[3]), (NitroOverlay) bindings[8], (VSearchBar) bindings[6], (NoSwipeViewPager) bindings[7]);
        this.mDirtyFlags = -1L;
        menuFragmentRootContainer.setTag(null);
        // Links each proxy to this binding so that a binding created when its stub inflates is
        // tied to this one.
        menuSubcategoryRailViewStub.setContainingBinding(this);
        menuTopSnippetsAndTabsLayoutViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // getBinding is null until the stub is inflated, and also when the inflated layout has no
        // binding; both cases are skipped.
        ViewDataBinding railBinding = menuSubcategoryRailViewStub.getBinding();
        if (railBinding != null) {
            ViewDataBinding.executeBindingsOn(railBinding);
        }
        ViewDataBinding snippetsBinding = menuTopSnippetsAndTabsLayoutViewStub.getBinding();
        if (snippetsBinding != null) {
            ViewDataBinding.executeBindingsOn(snippetsBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stays set until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since this layout declares no
        // variables.
        return true;
    }
}
