/*
 * Concrete binding for layout_full_screen_video_player1. The constructor maps the root FrameLayout
 * and the included layout_video_base into a two-slot array, registers the include as child field
 * 0, and queues a first bind. The layout has no variables of its own, so state flows one way: a
 * whole-object change in the include sets flag 0, and every executeBindings pass just runs the
 * include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to the include, which keeps parent and child in step.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

public class LayoutFullScreenVideoPlayer1BindingImpl extends LayoutFullScreenVideoPlayer1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root FrameLayout and slot 1 holds the include's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The includes sit directly under the root (slot 0).
        sIncludes.setIncludes(0
            , new String[] {"layout_video_base"}
            , new int[] {1}
            , new int[] {com.zomato.ui.lib.R.layout.layout_video_base});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutFullScreenVideoPlayer1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFullScreenVideoPlayer1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, number 0, which setContainedBinding below fills with the include.
        super(bindingComponent, root, 1
            , (app.ui.bindings.VideoBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutVideoBaseIncludeId);
        setRootTag(root);
        // The mDirtyFlags initializer has already run before this body, so this call replaces the
        // all-ones start value with the full-invalidate flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every variable id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the "all properties" id: the whole include changed.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs whatever flags were copied, and the include decides on its own whether it has
        // work.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutVideoBaseIncludeId
        flag 1 (0x2L): null
    flag mapping end*/
}
