/*
 * Binds a layout whose only mapped view is its FrameLayout root, which is handed to the base class
 * as the frame. There are no variables or observed fields: onFieldChange reports no change, and
 * executeBindings only clears the single dirty bit set by invalidateAll, after which
 * hasPendingBindings returns false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class SingleFrameBinding extends CartView  {
	
	public long dirtyFlags = -1;
    
    public SingleFrameBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings is asked for one slot, so index 0 is the root itself.
        super(bindingComponent, root, 0, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	dirtyFlags = 1;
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
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        return true;
    }
    

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
