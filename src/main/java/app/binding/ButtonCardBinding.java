/*
 * Binds a layout with a LinearLayout root and several button, image and text views that carry no
 * variables, so a rebind changes nothing on screen. The constructor maps the views once for each
 * super argument and once more for the root, then invalidateAll marks the single dirty bit.
 * executeBindings only clears that bit, and clearing it is what makes hasPendingBindings return
 * false afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class ButtonCardBinding extends ButtonCardBaseBinding  {
	
	/**
	 * Starts at -1, with all bits set, so any check made before invalidateAll sees pending work;
	 * invalidateAll then replaces it with 1.
	 */
	public long dirtyFlags = -1;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.button_image, 2);
        sViewsWithIds.put(R.id.default_address, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.button_card_layout, 5);
    }
    
    public final  LinearLayout rootView;
    public ButtonCardBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0, (ZButton) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[5],
(ImageView) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[2],
(ZImageView) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[1],
(ZTextView) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[4],
(ZTextView) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[3]
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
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
