/*
 * Binds a list section that shows either a RecyclerView or an empty-state NoContentView, driven by
 * an observable ListViewModel in slot 0. setViewModel registers and stores the model and marks bit
 * 0x1, and property changes arrive through onChangeViewModel. executeBindings picks the
 * visibilities from the model's empty flag and hands the RecyclerView to the model for setup.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.emptyStates.NoContentView;

import app.client.core.list.viewmodel.ListViewModel;

public class SectionRecyclerBinding extends SectionRecyclerBaseBinding  {
	
	/**
	 * Bit 0x1 means the view model was set, 0x2 stands for field id 588, and 0x4 is set by
	 * invalidateAll.
	 */
	public long dirtyFlags = -1;
    
    public final  LinearLayout rootView;
    public final  NoContentView noContentView;
    public SectionRecyclerBinding(final DataBindingComponent bindingComponent, final View root) {
        // The RecyclerView at slot 2 goes to the base class; the root and NoContentView at slots 0
        // and 1 come from a second mapBindings call, since super(...) must run first.
        super(bindingComponent, root, 1, (RecyclerView) mapBindings(bindingComponent, root, 3, null, (SparseIntArray) null)[2]);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, (SparseIntArray) null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	dirtyFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        	if (dirtyFlags != 0) {
        		return true;
        	}
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId)
    {
        // Any bit set here triggers the visibility update, because its mask 0x7 covers all three
        // bits. Unknown field ids return false.
        if (fieldId == 0)
        {
            synchronized(SectionRecyclerBinding.this)
            {
                dirtyFlags |= 0x1;
            }
            return true;
        
        }
        else if(fieldId == 588)
        {
            synchronized(SectionRecyclerBinding.this)
            {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        
        return false;
        
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable id 771 is routed through setViewModel; any other id returns false and changes
        // nothing.
        if (771 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(ListViewModel viewModel) {
        updateRegistration(0, viewModel);
        
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int layoutEmpty = 0;
        int layoutHide = 0;
        ListViewModel viewModel = null;
        boolean viewModelEmpty = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // A null view model counts as not empty, so the list is shown and the empty
                    // state is hidden.
                    viewModelEmpty = viewModel.empty;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // the empty state is shown only when the list is empty
                layoutEmpty = ((viewModelEmpty) ? (0) : (8));
                // The inverse of layoutEmpty: 8 (View.GONE) when the list is empty and 0
                // (View.VISIBLE) otherwise, so exactly one of the two views shows.
                layoutHide = ((viewModelEmpty) ? (8) : (0));
        }

        if ((dirtyFlags & 0x7L) != 0) {

                this.noContentView.setVisibility(layoutEmpty);
                this.recyclerView.setVisibility(layoutHide);
        }
        // Setup runs only for bit 0x1 or 0x4. A field 588 change on its own (0x2) updates
        // visibility but does not set up the RecyclerView again.
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            if (viewModel != null) {
                viewModel.setUpRecyclerView(recyclerView);
            }
        }
    }
}
