/*
 * Binds a row with an icon image, title, subtitle and separator to an observable TitleSubtitleItem
 * in slot 0. setItem registers and stores the item, and each watched field id then sets one dirty
 * bit. executeBindings updates only the views whose masks match, turning null strings from
 * item.data into empty strings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import sdk.core.commons.image.ImageLoader;
import app.client.core.ui.home.elements.blocks.rows.TitleSubtitleItem;

public class TextRowBinding extends TextRowBaseBinding  {
	
	/**
	 * Bit 0x1 means the item was set, 0x2 stands for field 243, 0x4 for field 256, 0x8 for field
	 * 653, 0x10 for field 163, and 0x20 is set by invalidateAll.
	 */
	public long dirtyFlags = -1;

    public TextRowBinding(final DataBindingComponent bindingComponent, final View root) {
        // All five views, root included, come from slots 0 to 4 of mapBindings, so no separate
        // call follows super(...).
        super(bindingComponent, root, 1, (View) mapBindings(bindingComponent, root, 5, null, (SparseIntArray) null)[4],
(NitroTextView) mapBindings(bindingComponent, root, 5, null, (SparseIntArray) null)[2],
(ImageView) mapBindings(bindingComponent, root, 5, null, (SparseIntArray) null)[1],
(RelativeLayout) mapBindings(bindingComponent, root, 5, null, (SparseIntArray) null)[0],
(NitroTextView) mapBindings(bindingComponent, root, 5, null, (SparseIntArray) null)[3]
        );
        this.separator.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	// Assigning 0x20 replaces any pending bits; every mask includes 0x20, so the next pass
        	// refreshes each view.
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
        // Example: field id 653 sets 0x8, which only mask 0x29 contains, so the next pass sets
        // just the title. Unknown ids return false.
        if (fieldId == 0)
        {
            synchronized(TextRowBinding.this)
            {
                dirtyFlags |= 0x1;
            }
            return true;
        
        }
        else if(fieldId == 243)
        {
            synchronized(TextRowBinding.this)
            {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if(fieldId == 256)
        {
            synchronized(TextRowBinding.this)
            {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if(fieldId == 653)
        {
            synchronized(TextRowBinding.this)
            {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        else if(fieldId == 163)
        {
            synchronized(TextRowBinding.this)
            {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        
        return false;
        
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable id 771 goes through setItem; any other id returns false.
        if (771 == variableId) {
            setItem((TitleSubtitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setItem(TitleSubtitleItem item) {
        // Moves the slot 0 observer to the new item so that its changes reach onChangeItem.
        updateRegistration(0, item);
        
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a change arriving mid-pass marks the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleSubtitleItem item = this.item;
        int separatorVisibility = 0;
        String subtitle = null;
        String title;
        String imageUrl;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0 && item != null) {
                imageUrl = item.data.imageUrl;
                // A null URL becomes "" for a bound item, while a missing item passes null to
                // ImageLoader.loadImage.
                if (imageUrl == null) {
                    imageUrl = "";
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x29L) != 0 && item != null) {
                title = item.data.title;
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }
            // The separator defaults to 0 (View.VISIBLE) and becomes 8 (View.GONE) only when a
            // bound item has showSeparator false; with no item it stays visible.
            if ((dirtyFlags & 0x31L) != 0 && item != null && !item.data.showSeparator) {
                separatorVisibility = 8;
            }
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                String itemSubtitle = item.data.subtitle;
                // With no item, or without the 0x25 bit, the subtitle stays null; it is pushed to
                // the view only when 0x25 matches.
                subtitle = itemSubtitle == null ? "" : itemSubtitle;
            }
        } else {
            subtitle = null;
            imageUrl = null;
            title = null;
            separatorVisibility = 0;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.separator.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ImageLoader.loadImage(this.iconView, imageUrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
