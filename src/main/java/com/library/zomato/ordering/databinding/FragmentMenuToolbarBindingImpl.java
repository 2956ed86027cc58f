/*
 * Binds a toolbar layout to one String variable, the title. The constructor locates the root
 * ConstraintLayout, the title text view and four icon views through mapBindings, then schedules a
 * first rebind. setTitle, or setVariable with id 716, stores the string and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock, then
 * writes the title into the text view if either bit was set.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMenuToolbarBindingImpl extends FragmentMenuToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding-array slots 2 to 5; slot 0 is the root and slot 1 the title,
     * neither of which is listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_arrow_back, 2);
        sViewsWithIds.put(R.id.toolbar_search_icon, 3);
        sViewsWithIds.put(R.id.toolbar_book_icon, 4);
        sViewsWithIds.put(R.id.toolbar_share_icon, 5);
    }

    public FragmentMenuToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: the root, the title and the four mapped icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMenuToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZIconFontTextView) bindings[2], (ZIconFontTextView) bindings[4], (ZIconFontTextView) bindings[3], (ZIconFontTextView) bindings[5], (ZTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with bit 2 and requests a rebind, so the title is written
        // once even if setTitle is never called, in which case it is null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 1 records a title change; the lock matches executeBindings, which reads and
            // clears the flags as one step.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(716);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        // Mask 3 covers bit 1 from setTitle and bit 2 from invalidateAll; after construction the
        // flags are 2, so 2 & 3 = 2 and the text is set.
        long j = dirtyFlags & 3;
        if (j != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, title);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false; a variable that is not a String makes the cast below
        // throw ClassCastException.
        if (716 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }
}
