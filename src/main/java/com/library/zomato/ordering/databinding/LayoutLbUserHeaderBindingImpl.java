/*
 * Binds the user header and keeps it in step with the two child bindings it holds for its included
 * layouts. In the binding array, slot 0 is the root, slots 1 and 2 hold the top and bottom child
 * bindings, and slots 3 to 8 hold the id views. Invalidation, the pending check, the lifecycle
 * owner and each bind pass are handed down to both children. Change callbacks for local fields 0
 * and 1 set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.zomato.ordering.R;


/**
 * The layout_lb_user_header layout declares no variables, so a bind pass only clears the dirty flag and runs the bindings of its included layouts (layout_lb_user_header_top, layout_lb_user_header_bottom).
 */
public class LayoutLbUserHeaderBindingImpl extends LayoutLbUserHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the binding array. The two includes sit under the root view at slot 0
        // and are bound into slots 1 and 2, in the order of the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_lb_user_header_top", "layout_lb_user_header_bottom"},
            new int[] {1, 2},
            new int[] {R.layout.layout_lb_user_header_top, R.layout.layout_lb_user_header_bottom});
        sViewsWithIds = new SparseIntArray();
        // Id views start at slot 3 because slots 1 and 2 are taken by the includes.
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.ivUserTag, 4);
        sViewsWithIds.put(R.id.llUserHeader, 5);
        sViewsWithIds.put(R.id.rightTag, 6);
        sViewsWithIds.put(R.id.tvUserSubtitle, 7);
        sViewsWithIds.put(R.id.tvUserTitle, 8);
    }
    /**
     * The root LinearLayout, held here because the parent class declares no field for the root.
     */
    private final android.widget.LinearLayout mboundView0;

    public LayoutLbUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLbUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: index 0 is the top include and index 1 is the bottom one, which is what
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.zomato.ui.android.imageViews.ZImageView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (LayoutLbUserHeaderBottomBinding) bindings[2]
            , (LayoutLbUserHeaderTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding, so a child's rebind request is routed here and this
        // binding's pass runs the child's.
        setContainedBinding(this.llTopContainer);
        setContainedBinding(this.llBottomContainer);
        setRootTag(root);
        // Called last, so both children are assigned before invalidateAll calls them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and is kept apart from the child-change bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the next pass rebinds them in full.
        llTopContainer.invalidateAll();
        llBottomContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (llTopContainer.hasPendingBindings()) {
            return true;
        }
        if (llBottomContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Reports any id as handled without storing anything.
            return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down so the children observe with the same lifecycle as this
        // binding.
        llTopContainer.setLifecycleOwner(lifecycleOwner);
        llBottomContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTopContainer((LayoutLbUserHeaderTopBinding) object, fieldId);
            case 1 :
                return onChangeLlBottomContainer((LayoutLbUserHeaderBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTopContainer(LayoutLbUserHeaderTopBinding llTopContainer, int fieldId) {
        // Only fieldId 0 sets a bit. Any other id returns false and leaves the flags unchanged.
        // For example, after invalidateAll sets 0x4, a change in the top child makes the flags
        // 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBottomContainer(LayoutLbUserHeaderBottomBinding llBottomContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass sets
            // a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs top first, then bottom. Each call runs that child's pending bindings right away
        // instead of waiting for a frame.
        executeBindingsOn(llTopContainer);
        executeBindingsOn(llBottomContainer);
    }
    /**
     * All bits are set at the start. The constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
