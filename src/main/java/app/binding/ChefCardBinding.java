/*
 * Binds a chef card's views to a ChefData item: the name and description texts, plus a click
 * listener and an optional ripple foreground on the clickable area. setViewModel (or setVariable
 * with id 774) stores the item, observes it in slot 0 and sets dirty bit 0x1. A change reported on
 * that item also sets 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and writes all four view properties whenever either bit is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.resources3.ResourceUtils;
import app.client.core.restaurant.chef.ChefData;
import app.core.main.restaurant.sections.ItemData;

public class ChefCardBinding extends ItemDataBinding {
    
    /**
     * Starts with every bit set. Bit 0x1 means the item was replaced or changed, and 0x2 means a
     * full invalidation; it is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout avatarContainer;
    public final ZTextView chefNameView;
    public final ZTextView chefDescriptionView;
    public final View clickableArea;
    
    public ChefCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 1);
        // Returns the four bound views in binding-index order; the casts below must match the
        // layout's view types or construction fails with ClassCastException.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
        this.avatarContainer = (FrameLayout)mapBindings[0];
        this.avatarContainer.setTag(null);
        this.chefNameView = (ZTextView)mapBindings[1];
        this.chefNameView.setTag(null);
        this.chefDescriptionView = (ZTextView)mapBindings[2];
        this.chefDescriptionView.setTag(null);
        this.clickableArea = (View)mapBindings[3];
        this.clickableArea.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first executeBindings pass writes every view even before
        // an item is set.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets its bit again and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final ChefData chefData = (ChefData) this.itemData;
        String chefName = null;
        // Nonzero when either bit is set; for example, right after invalidateAll the flags are 2,
        // and 2 & 3 = 2, so the views are rewritten.
        final long n = mDirtyFlags & 0x3L;
        String chefDescription;
        Drawable drawable;
        View.OnClickListener clickListener;
        // With no item, all values stay null, so the texts are cleared, the listener is removed
        // and the foreground is dropped.
        if (n != 0x0L && chefData != null) {
            drawable = chefData.showBadge ? ResourceUtils.getDrawable(R.drawable.universal_foreground_ripple) : null;
            chefDescription = chefData.chefDescription;
            // That Kotlin helper always throws UninitializedPropertyAccessException, so a null
            // description or name aborts the whole pass before any view is touched.
            if (chefDescription == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chefDescription");
                throw null;
            }
            chefName = chefData.chefName;
            if (chefName == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chefName");
                throw null;
            }
            clickListener = chefData.clickListener;
        }
        else {
            clickListener = null;
            chefDescription = null;
            drawable = null;
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.chefNameView, chefName);
            TextViewBindingAdapter.setText(this.chefDescriptionView, chefDescription);
            this.clickableArea.setOnClickListener(clickListener);
            this.clickableArea.setForeground(drawable);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full pass already covers a pending item change in
            // bit 0x1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final ChefData chefData = (ChefData)o;
        return this.onChefChanged(n2);
    }
    
    public final boolean onChefChanged(final int n) {
        // Only property id 0, which the data binding library uses for "all properties changed",
        // marks the card dirty; any other property id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (774 == n) {
            this.setViewModel((ChefData)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(final ItemData itemData) {
        final ChefData chefData = (ChefData) itemData;
        // Drops the observer on the previous item and observes the new one before it is stored, so
        // later changes to the item reach onFieldChange slot 0.
        this.updateRegistration(0, chefData);
        this.itemData = chefData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(774);
        super.requestRebind();
    }
}
