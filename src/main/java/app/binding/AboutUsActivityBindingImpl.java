/*
 * Concrete binding for the about-us layout: it maps the inflated view tree into a fixed slot
 * array, wires in the included page-header binding and tracks pending updates in a bitmask of
 * dirty flags. Setters and observable callbacks set bits under a lock and request a rebind.
 * executeBindings later snapshots and clears the mask, then pushes only the affected values into
 * the about row and the header. Bits are 0x1 view model, 0x2 item flag, 0x4 listener and 0x8
 * invalidate-all.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.common.ui.android.databinding.PageHeaderLayoutBinding;
import app.ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;
import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class AboutUsActivityBindingImpl extends AboutUsActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The header layout is included inside slot 1, the content container,
        // and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"page_header_layout"}, new int[] {3}, new int[] {R.layout.page_header_layout});
        // Views with ids get fixed slots 4 to 7. Slots 0 to 2 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_item, 4);
        sViewsWithIds.put(R.id.account_item, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
        sViewsWithIds.put(R.id.menu_container, 7);
    }

    public AboutUsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the indices above: 0 drawer, 1 content container, 2 about row, 3
     * header binding. The 3 passed first is the count of local observable fields dispatched in
     * onFieldChange.
     */
    private AboutUsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[1]
            , (ZListItem) bindings[4]
            , (ZListItem) bindings[5]
            , (FrameLayout) bindings[6]
            , (ZListItem) bindings[2]
            , (LinearLayout) bindings[7]
            , (DrawerLayout) bindings[0]
            , (PageHeaderLayoutBinding) bindings[3]
            );
        this.contentContainer.setTag(null);
        this.aboutItem.setTag(null);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than ORing into it, using the invalidate-all bit 0x8, which
        // both masks in executeBindings include.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, since its bindings are run from this
        // binding's executeBindings.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (238 == variableId) {
            setViewModel((PageHeaderViewModel) variable);
        }
        else if (771 == variableId) {
            setListener((AboutUsActivity.AboutUsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PageHeaderViewModel ViewModel) {
        // Registers the new model as local field 0 so its change events reach onFieldChange. It
        // then sets bit 0x1 and notifies under the same id that setVariable checks.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable AboutUsActivity.AboutUsItemViewModel Listener) {
        // Local field 2. Bit 0x4 selects the about-row update in executeBindings.
        updateRegistration(2, Listener);
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding uses the same lifecycle owner.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration. In each handler only fieldId
        // 0 dirties a bit; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeItemFlag(fieldId);
            case 2 :
                return onChangeListener(fieldId);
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
    public final boolean onChangeItemFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListener(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageHeaderViewModel viewModel = mViewModel;
        AboutUsActivity.AboutUsItemViewModel listener = mListener;
        java.lang.String aboutItemDescriptionText = null;

        // 0xc is listener or invalidate-all. Example: after setListener the mask is 0x4; 0x4 & 0xc
        // = 0x4, so the row text updates, while 0x4 & 0x9 = 0 leaves the header alone.
        if ((dirtyFlags & 0xcL) != 0) {
                if (listener != null) {
                    // A fixed literal, shown only while a listener is set. A null listener leaves
                    // the text null for the description.
                    aboutItemDescriptionText = "v16.2.3 Live";
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.aboutItem.setDescriptionText(aboutItemDescriptionText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings after its view model may have changed.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
