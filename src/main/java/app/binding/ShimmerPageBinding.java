/*
 * Binds a coordinator page layout that has no data variables. The constructor maps nine views,
 * passes eight of them to the superclass and keeps the root FrameLayout, then clears tags and
 * invalidates once. executeBindings only clears the dirty flag, so binding never changes any view
 * after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public class ShimmerPageBinding extends CoordinatorContentBinding {
    
    /**
     * The ids here map views to indices 2 through 8; indices 0 and 1 are the tagged views whose
     * tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootContainer;
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
        sViewsWithIds.put(R.id.ordering_btn, 6);
        sViewsWithIds.put(R.id.search_button_raw, 7);
        sViewsWithIds.put(R.id.search_button, 8);
    }
    
    public ShimmerPageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, ShimmerPageBinding.sViewsWithIds));
    }
    
    // The bound views have to be resolved before the superclass constructor receives them.
    private ShimmerPageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The casts must match the layout's view types at each index, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ZButton)mapBindings[4], (CoordinatorLayout)mapBindings[2], (AppBarLayout)mapBindings[1], (NoContentView)mapBindings[5], (Container)mapBindings[3], (ShimmerView)mapBindings[8], (ShimmerView)mapBindings[7], (LinearLayout)mapBindings[6]);
        this.appBar.setTag((Object)null);
        this.rootContainer = (FrameLayout)mapBindings[0];
        this.rootContainer.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write, so a pass only resets the pending flag.
            this.mDirtyFlags = 0L;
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
            // Sets the single bit, so hasPendingBindings reports true until the next pass clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable objects are registered, so no field change ever marks this binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
