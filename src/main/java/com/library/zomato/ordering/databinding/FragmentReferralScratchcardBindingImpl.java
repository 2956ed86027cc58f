/*
 * Concrete scratch-card binding with no variables. The constructor maps fourteen slots (the root
 * plus thirteen ids), hands the thirteen views to the superclass and keeps the root
 * ConstraintLayout in a private field. Its dirty flag only records that a binding pass is pending;
 * executeBindings clears it without touching any view, and setVariable accepts and ignores every
 * id.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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


public class FragmentReferralScratchcardBindingImpl extends FragmentReferralScratchcardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 13; slot 0 is reserved for the root, which is why mapBindings is asked
     * for 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.restaurantAppBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingLayout, 3);
        sViewsWithIds.put(R.id.header_parent, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.card_title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.toolbar_restaurant, 9);
        sViewsWithIds.put(R.id.restaurantName, 10);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 11);
        sViewsWithIds.put(R.id.contentRecyclerView, 12);
        sViewsWithIds.put(R.id.referralFragmentNitroOverlay, 13);
    }

    public FragmentReferralScratchcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentReferralScratchcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table above while arguments follow the superclass order: button
        // is slot 8 but the first view argument, and toolbarRestaurant is slot 9 but the last.
        super(bindingComponent, root, 0, (ZButton) bindings[8], (ZTextView) bindings[6], (CollapsingToolbarLayout) bindings[3], (ZTouchInterceptRecyclerView) bindings[12], (CoordinatorLayout) bindings[1], (FrameLayout) bindings[4], (ZRoundedImageView) bindings[5], (NitroOverlay) bindings[13], (AppBarLayout) bindings[2], (ZTextView) bindings[10], (ZTextView) bindings[7], (ZIconFontTextView) bindings[11], (Toolbar) bindings[9]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tag the layout used to mark the root for binding, once mapBindings has found
        // it.
        constraintLayout.setTag(null);
        // Attaches this binding to root so the library can look it up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag that hasPendingBindings reports.
            this.mDirtyFlags = 0L;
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
