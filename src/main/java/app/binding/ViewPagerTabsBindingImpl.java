/*
 * Concrete binding for the tabbed pager layout: it maps views into six slots, keeps the included
 * page-header binding and the two untagged container views, and tracks pending work in a
 * dirty-flag mask. setViewModel and observable change callbacks set bit 0x1 under a lock.
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask, then passes the view
 * model to the header binding and runs the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.common.ui.android.databinding.PageHeaderLayoutBinding;
import app.ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public class ViewPagerTabsBindingImpl extends ViewPagerTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The header layout is included in the root view, slot 0, and its binding sits
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"page_header_layout"}, new int[] {3}, new int[] {R.layout.page_header_layout});
        // Id-bearing views take slots 2, 4 and 5. Slots 0 and 1 are the tagged root and frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_tab_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final PageHeaderLayoutBinding pageHeaderBinding;

    public ViewPagerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the view model registered as field 0. Slot 2 goes to the
        // background view, which the base class does not keep.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (ZIconFontTabLayout) bindings[4]
            , (NoSwipeViewPager) bindings[5]
            );
        // Kept in this subclass and registered as a contained binding of this one.
        this.pageHeaderBinding = (PageHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.pageHeaderBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. executeBindings tests 0x3, so this bit alone
                // is enough to rebind the header.
                mDirtyFlags = 0x2L;
        }
        pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, since it is executed from here.
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the header view model is settable. Other ids return false.
        if (238 == variableId) {
            setViewModel((PageHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PageHeaderViewModel ViewModel) {
        // Watched as local field 0. onChangeViewModel sets the same 0x1 bit when the model reports
        // fieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner.
        this.pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while binding sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageHeaderViewModel viewModel = mViewModel;

        // Example: a fresh setViewModel leaves 0x1, and 0x1 & 0x3 is not 0, so the header gets the
        // new model, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pageHeaderBinding.setViewModel(viewModel);
        }
        // Runs even when no bit was set here, letting the header flush its own pending changes.
        executeBindingsOn(pageHeaderBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
