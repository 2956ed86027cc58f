/*
 * Binds a recommendation row to an observable RecommendationItem held in slot 0: a subtitle and
 * two icon text views that share one click listener. Each watched field id sets its own dirty bit.
 * executeBindings snapshots the bits, reads only the values whose masks match and pushes them to
 * the views. The subtitle and click listener have no field bit of their own, so they refresh only
 * when the item is replaced or all bindings are invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.UserRecommendationData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.restaurant.sections.RecommendationItem;

public class RecommendationItemBinding extends RecommendationItemBaseBinding  {
	
	/**
	 * Bit 0x1 means the item was replaced, 0x2 stands for field 313, 0x4 for field 312, 0x8 for
	 * field 161, 0x10 for field 160, and 0x20 is set by invalidateAll. The value is -1 until the
	 * constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_space_holder, 4);
    }
    
    public final  RelativeLayout rootView;
    public final  NitroTextView subtitleView;
    public RecommendationItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The LinearLayout at slot 4 and the two IconFont views at slots 3 and 2 go to the base
        // class. The root and subtitle at slots 0 and 1 come from a separate mapBindings call,
        // because super(...) must run first.
        super(bindingComponent, root, 1, (LinearLayout) mapBindings(bindingComponent, root, 5, null, sViewsWithIds)[4],
(IconFont) mapBindings(bindingComponent, root, 5, null, sViewsWithIds)[3],
(IconFont) mapBindings(bindingComponent, root, 5, null, sViewsWithIds)[2]
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[1]; 
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	// Assigning 0x20 replaces any pending bits; every mask includes 0x20, so the next pass
        	// refreshes all views.
        	dirtyFlags = 32;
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
            return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId)
    {
        // Example: field id 312 sets 0x4, which only mask 0x25 contains, so the next pass changes
        // just the secondary icon's text color. Unknown ids return false and request no rebind.
        if (fieldId == 0)
        {
            synchronized(RecommendationItemBinding.this)
            {
                dirtyFlags |= 0x1;
            }
            return true;
        
        }
        else if(fieldId == 313)
        {
            synchronized(RecommendationItemBinding.this)
            {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if(fieldId == 312)
        {
            synchronized(RecommendationItemBinding.this)
            {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if(fieldId == 161)
        {
            synchronized(RecommendationItemBinding.this)
            {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        else if(fieldId == 160)
        {
            synchronized(RecommendationItemBinding.this)
            {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        
        return false;
        
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = false;
        if (771 == variableId) {
            RecommendationItem item = (RecommendationItem) variable;
            // Swaps the slot 0 observer to the new item so that its property changes reach
            // onChangeItem.
            updateRegistration(0, item);
            this.mItem = item;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(771);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemSecondaryIconTextColor = 0;
        int itemIconTextColor;
        String itemSubtitle;
        View.OnClickListener itemClickListener;
        String itemPrimaryIcon;
        String itemSecondaryIcon;
        synchronized(this) {
            // Snapshot and clear under the lock, so that changes made during this pass mark the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecommendationItem item = mItem;

        if ((dirtyFlags & 0x3fL) != 0) {
            itemIconTextColor = (dirtyFlags & 0x31L) != 0 && item != null ? item.iconTextColor : 0;
            if ((dirtyFlags & 0x21L) != 0 && item != null) {
                UserRecommendationData recommendation = item.item;
                // The Kotlin Intrinsics call throws with the property name "item", so the throw
                // null after it is never reached; a null recommendation therefore aborts the whole
                // pass.
                if (recommendation == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                itemSubtitle = recommendation.getSubtitle();
                itemClickListener = item.clickListener;
            } else {
                itemSubtitle = null;
                itemClickListener = null;
            }
            // With a null item each value falls back to null text or color 0, and those defaults
            // are still applied when their mask matches.
            itemPrimaryIcon = (dirtyFlags & 0x29L) != 0 && item != null ? item.primaryIcon : null;
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                itemSecondaryIconTextColor = item.secondaryIconTextColor;
            }
            if ((dirtyFlags & 0x23L) != 0 && item != null) {
                itemSecondaryIcon = item.secondaryIcon;
            } else {
                itemSecondaryIcon = null;
            }
        } else {
            itemSubtitle = null;
            itemSecondaryIcon = null;
            itemClickListener = null;
            itemPrimaryIcon = null;
            itemSecondaryIconTextColor = 0;
            itemIconTextColor = 0;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // Both icons get the same listener, and a null listener removes any earlier one.
            this.primaryIcon.setOnClickListener(itemClickListener);
            this.secondaryIcon.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.primaryIcon, itemPrimaryIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.primaryIcon.setTextColor(itemIconTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryIcon, itemSecondaryIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.secondaryIcon.setTextColor(itemSecondaryIconTextColor);
        }
    }
}
