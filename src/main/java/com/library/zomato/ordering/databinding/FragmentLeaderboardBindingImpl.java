/*
 * Fills the leaderboard binding's fields from the inflated hierarchy and keeps four
 * included-layout bindings in step with it. Static tables tell ViewDataBinding.mapBindings where
 * each view and include lands in a 20-slot array, and the private constructor casts those slots
 * into fields, links the includes as contained bindings, then calls invalidateAll. The shared
 * state is a long of dirty bits guarded by synchronized (this): bits 1, 2, 4 and 8 record a change
 * in one include, and 16 marks a full invalidation. executeBindings clears the bits and runs each
 * include's bindings, while hasPendingBindings reports its own bits or any pending include.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.stickyScrollView.ui.AdvancedStickyScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding {
    /**
     * Capacity 20 matches the slot count given to mapBindings; the include entries below occupy
     * slots 4 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, read and written under synchronized (this) outside the constructor.
     */
    private long mDirtyFlags;
    /**
     * The root and two containers without ids are held so the constructor can clear their marker
     * tags.
     */
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includes = sIncludes;
        // The view in slot 1 hosts the prize header include, whose binding is stored in slot 4.
        includes.setIncludes(1, new String[]{"layout_lb_prize_header"},
                new int[]{4}, new int[]{R.layout.layout_lb_prize_header});
        includes.setIncludes(2, new String[]{"tooltip_leaderboard"},
                new int[]{7}, new int[]{R.layout.tooltip_leaderboard});
        // Slot 3, which becomes stickyHeaderViews, hosts two includes stored in slots 5 and 6 in
        // that order.
        includes.setIncludes(3, new String[]{"layout_lb_month_header", "layout_lb_user_header"},
                new int[]{5, 6}, new int[]{R.layout.layout_lb_month_header, R.layout.layout_lb_user_header});
        // Maps each view id to its slot, 8 through 19, so mapBindings can place views found by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_layout, 8);
        sparseIntArray.put(R.id.llTopToolbar, 9);
        sparseIntArray.put(R.id.tvScreenTitle, 10);
        sparseIntArray.put(R.id.tagLocation, 11);
        sparseIntArray.put(R.id.tvScreenSubtitle, 12);
        sparseIntArray.put(R.id.topRightButton, 13);
        sparseIntArray.put(R.id.scrollViewParent, 14);
        sparseIntArray.put(R.id.ivShadowTooltip, 15);
        sparseIntArray.put(R.id.swipe_refresh_layout, 16);
        sparseIntArray.put(R.id.rvLeaderBoard, 17);
        sparseIntArray.put(R.id.overlay, 18);
        sparseIntArray.put(R.id.ncvLeaderboard, 19);
    }

    public FragmentLeaderboardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the hierarchy once and returns the 20 slots that the private
        // constructor consumes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The flags are cleared before the includes run, so a change reported during their pass
        // sets a fresh bit instead of being wiped.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included bindings synchronously as part of this pass, in the order prize,
        // month, user, tooltip.
        ViewDataBinding.executeBindingsOn(this.llPrizeHeader);
        ViewDataBinding.executeBindingsOn(this.llMonthHeader);
        ViewDataBinding.executeBindingsOn(this.llUserInfo);
        ViewDataBinding.executeBindingsOn(this.llToolTip);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, then each include in turn, and the first
        // pending one ends the scan; for example, with flags 0 and only the month header pending,
        // the result is true after two include checks.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.llPrizeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.llMonthHeader.hasPendingBindings()) {
            return true;
        }
        if (this.llUserInfo.hasPendingBindings()) {
            return true;
        }
        if (this.llToolTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 sits above the four per-include bits, so it marks a full refresh without clashing
            // with them; it replaces any earlier bits rather than ORing into them.
            this.mDirtyFlags = 16;
        }
        // The includes are invalidated as well so their views refresh in the same pass, and
        // requestRebind then schedules that pass.
        this.llPrizeHeader.invalidateAll();
        this.llMonthHeader.invalidateAll();
        this.llUserInfo.invalidateAll();
        this.llToolTip.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids map 0 to the tooltip, 1 to the month header, 2 to the prize header and 3
        // to the user info; any other id returns false, which leaves the flags alone and requests
        // no rebind.
        if (i == 0) {
            return onChangeLlToolTip((TooltipLeaderboardBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeLlMonthHeader((LayoutLbMonthHeaderBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeLlPrizeHeader((LayoutLbPrizeHeaderBinding) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeLlUserInfo((LayoutLbUserHeaderBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Calls super first so this binding uses the new owner, then hands the same owner to every
        // include so the nested bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        this.llPrizeHeader.setLifecycleOwner(lifecycleOwner);
        this.llMonthHeader.setLifecycleOwner(lifecycleOwner);
        this.llUserInfo.setLifecycleOwner(lifecycleOwner);
        this.llToolTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Stores nothing and reports every id as accepted.
        return true;
    }

    private boolean onChangeLlToolTip(TooltipLeaderboardBinding tooltipLeaderboardBinding, int i) {
        // Only a notification whose last argument is 0 counts; any other value is ignored.
        // Example: with flags at 16, a tooltip change gives 16 | 1 = 17.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLlMonthHeader(LayoutLbMonthHeaderBinding layoutLbMonthHeaderBinding, int i) {
        // Sets bit 2; combined with a tooltip change this gives 1 | 2 = 3.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLlPrizeHeader(LayoutLbPrizeHeaderBinding layoutLbPrizeHeaderBinding, int i) {
        // Sets bit 4, independent of the bits used by the other includes.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLlUserInfo(LayoutLbUserHeaderBinding layoutLbUserHeaderBinding, int i) {
        // Sets bit 8; if all four includes report changes, the per-include bits sum to 15.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private FragmentLeaderboardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument 4 sizes the local-field registry for the four includes. Slot 3
        // becomes stickyHeaderViews, and slots 0, 1 and 2 are kept in private fields below.
        super(dataBindingComponent, view, 4, (View) objArr[15], (LayoutLbMonthHeaderBinding) objArr[5], (LayoutLbPrizeHeaderBinding) objArr[4], (TooltipLeaderboardBinding) objArr[7], (LinearLayout) objArr[9], (LayoutLbUserHeaderBinding) objArr[6], (NoContentView) objArr[19], (NitroOverlay) objArr[18], (ZTouchInterceptRecyclerView) objArr[17], (AdvancedStickyScrollView) objArr[14], (LinearLayout) objArr[3], (SwipeRefreshLayout) objArr[16], (ZTag) objArr[11], (AppBarLayout) objArr[8], (ZButton) objArr[13], (ZTextView) objArr[12], (ZTextView) objArr[10]);
        // All bits are set here until invalidateAll at the end of the constructor overwrites the
        // value with 16.
        this.mDirtyFlags = -1;
        // Links each include to this parent so that a rebind request from the include is routed
        // through this binding.
        setContainedBinding(this.llMonthHeader);
        setContainedBinding(this.llPrizeHeader);
        setContainedBinding(this.llToolTip);
        setContainedBinding(this.llUserInfo);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the marker tag that mapBindings used to locate this view.
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[2];
        this.mboundView2 = linearLayout2;
        linearLayout2.setTag(null);
        this.stickyHeaderViews.setTag(null);
        // Stores this binding on the root so that a later lookup on the root view finds this
        // instance.
        setRootTag(view);
        // Comes last so that every field is assigned before the first pass is scheduled.
        invalidateAll();
    }
}
