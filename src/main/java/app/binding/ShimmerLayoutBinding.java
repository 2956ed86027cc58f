/*
 * Concrete binding for a static shimmer placeholder layout. Its constructor maps the inflated view
 * tree into an 18-slot array, passes the guidelines and ShimmerChildView rows to the base class,
 * and marks the binding dirty. It has no variables or observed fields, so a rebind pass only
 * clears the dirty flag and changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.lib.molecules.ShimmerChildView;

public class ShimmerLayoutBinding extends ShimmerBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * these ids fill slots 1 to 17, so the length of 18 passed below must match.
     */
    public static final SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.guidelineExtremeLeft, 1);
        VIEW_INDEXES.put(R.id.guidelineLeft, 2);
        VIEW_INDEXES.put(R.id.guidelineRight, 3);
        VIEW_INDEXES.put(R.id.guideline70, 4);
        VIEW_INDEXES.put(R.id.guidelineExtremeRight, 5);
        VIEW_INDEXES.put(R.id.res_shimmer_line_1_item_1, 6);
        VIEW_INDEXES.put(R.id.res_shimmer_line_1_item_2, 7);
        VIEW_INDEXES.put(R.id.res_shimmer_line_2, 8);
        VIEW_INDEXES.put(R.id.res_shimmer_line_3, 9);
        VIEW_INDEXES.put(R.id.res_shimmer_line_4, 10);
        VIEW_INDEXES.put(R.id.res_shimmer_line_5, 11);
        VIEW_INDEXES.put(R.id.res_shimmer_line_9, 12);
        VIEW_INDEXES.put(2131366251, 13);
        VIEW_INDEXES.put(R.id.res_footer_line_2_item_1, 14);
        VIEW_INDEXES.put(R.id.res_footer_line_2_item_2, 15);
        VIEW_INDEXES.put(R.id.res_footer_line_2_item_3, 16);
        VIEW_INDEXES.put(R.id.res_footer_line_2_item_4, 17);
    }
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll overwrites it with 1;
     * zero means nothing is pending.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_INDEXES));
    }

    private ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: guideline70 from slot 4
        // comes first, and the footer views in slots 14 to 17 come before the shimmer lines in
        // slots 6 to 13.
        super(bindingComponent, root, 0
                , (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[5]
                , (Guideline) bindings[2], (Guideline) bindings[3], (ShimmerChildView) bindings[14]
                , (ShimmerChildView) bindings[15], (ShimmerChildView) bindings[16], (ShimmerChildView) bindings[17]
                , (ShimmerChildView) bindings[6], (ShimmerChildView) bindings[7], (ShimmerChildView) bindings[8]
                , (ShimmerChildView) bindings[9], (ShimmerChildView) bindings[10], (ShimmerChildView) bindings[11]
                , (ShimmerChildView) bindings[12], (ShimmerChildView) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // This only resets the flag under the lock, because no view here depends on a variable.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
