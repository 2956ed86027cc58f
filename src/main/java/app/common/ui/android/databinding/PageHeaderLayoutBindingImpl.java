/*
 * Binds a page header's title and subtitle from its view model. Setting the view model, a change
 * it reports, or invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock and writes both texts and the subtitle's
 * visibility.
 */
package app.common.ui.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;

/**
 * Binds page_header_layout: the view model's title and subtitle texts; the subtitle shows only when
 * it has text (the view model's subtitle visibility).
 */
public class PageHeaderLayoutBindingImpl extends PageHeaderLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers are the indexes into the bindings array that mapBindings fills: 0 is
        // the root, 1 the title and 2 the subtitle, so the array needs 3 entries.
        sViewsWithIds.put(R.id.page_header_title, 1);
        sViewsWithIds.put(R.id.page_header_subtitle, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public PageHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the subtitle before the title, so slot 2 is passed first.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes the texts even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers as the view model's observer in local field 0, which makes its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 marks the view model dirty; any other single-property change is
        // ignored here.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Reading and clearing the flags together means a change that arrives during this pass
        // sets them again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageHeaderViewModel viewModel = mViewModel;
        String title = null;
        String subtitle = null;
        // With a null view model, both texts are cleared and the subtitle stays hidden.
        int subtitleVisibility = View.GONE;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title = viewModel.title;
            subtitle = viewModel.subtitle;
            subtitleVisibility = viewModel.getSubtitleVisibility();
        }
        // Mask 0x3 covers both a view model change (0x1) and a full invalidate (0x2); with neither
        // set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pageHeaderTitle, title);
            TextViewBindingAdapter.setText(this.pageHeaderSubtitle, subtitle);
            this.pageHeaderSubtitle.setVisibility(subtitleVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
