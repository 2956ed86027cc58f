/*
 * Builds the detailed scratch card binding from an inflated tree; it has no variables and no
 * observed fields. mapBindings fills a sixteen-slot array, with slot 0 for the root
 * ConstraintLayout and slots 1 to 15 from the id table. The private constructor casts each slot
 * into the parent's fields. mDirtyFlags is a single flag that invalidateAll sets and
 * executeBindings clears, and executeBindings does nothing else.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;


public class ActivityScratchCardDetailedBindingImpl extends ActivityScratchCardDetailedBinding {
    /**
     * null because this layout has no included layouts with their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each slot number must match the index cast in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until invalidateAll sets the single flag.
     */
    private long mDirtyFlags = -1;
    
    static {
        
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.bottomBarier, 2);
        sViewsWithIds.put(R.id.topBarrier, 3);
        sViewsWithIds.put(R.id.scratchCardSnippet, 4);
        sViewsWithIds.put(R.id.scratchview, 5);
        sViewsWithIds.put(R.id.overlay_container, 6);
        sViewsWithIds.put(R.id.overlayImage, 7);
        sViewsWithIds.put(R.id.overlayTitle, 8);
        sViewsWithIds.put(R.id.lottieAnimationView, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.subtitle2, 12);
        sViewsWithIds.put(R.id.button, 13);
        sViewsWithIds.put(R.id.closeButton, 14);
        sViewsWithIds.put(R.id.nitroOverlay, 15);
    }
    
    public ActivityScratchCardDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the fifteen ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    private ActivityScratchCardDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[0], the root, is passed as constraintLayout, and bindings[2], mapped
        // from R.id.bottomBarier, becomes the first view argument.
        super(bindingComponent, root, 0, (Barrier) bindings[2], (ZButton) bindings[13], (CardView) bindings[1], (ZIconFontTextView) bindings[14], (ConstraintLayout) bindings[0], (ZLottieAnimationView) bindings[9], (NitroOverlay) bindings[15], (FrameLayout) bindings[6], (ZRoundedImageView) bindings[7], (ZTextView) bindings[8], (FrameLayout) bindings[4], (ZScratchViewV2) bindings[5], (ZTextView) bindings[11], (ZTextView) bindings[12], (ZTextView) bindings[10], (Barrier) bindings[3]);
        // Clears the root's tag before setRootTag records this binding on root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable needs a bit of its own.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; every id is reported as handled.
        return true;
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Only clears the flag, since there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
