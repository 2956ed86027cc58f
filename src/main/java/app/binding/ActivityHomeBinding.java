/*
 * Maps the home layout's views and its two included video bindings into fixed slots once, in the
 * constructor. After that it only tracks whether a rebind is pending. With no variables,
 * executeBindings just clears the dirty flag and passes the rebind on to the included bindings.
 * hasPendingBindings reports pending work from this binding or from either included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

/**
 * Binding for the home shell layout (activity_home): the tab pager, the bottom tab bar and its
 * container, the gold toggle slot, the status bar spacer, the loading/error overlay and the two
 * included floating video layouts. The layout has no variables, so there is nothing to rebind.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 13 slots. Slot 0 is the root container.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both video layouts are included under the root (index 0) and land in slots 8 and 9.
        sIncludes.setIncludes(0, new String[] {"layout_floating_vidoe", "layout_floating_video_full"}, new int[] {8, 9}, new int[] {R.layout.layout_floating_vidoe, R.layout.layout_floating_video_full});
        // Each id is mapped to the slot whose view the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_dummy, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.gold_toggle_container, 3);
        sViewsWithIds.put(R.id.bottom_navigation_bar_container, 4);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 5);
        sViewsWithIds.put(R.id.overlay, 6);
        sViewsWithIds.put(R.id.location_snippet_container, 10);
        sViewsWithIds.put(R.id.shimmer_view, 11);
        sViewsWithIds.put(R.id.ncv_container, 12);
    }

    @NonNull
    public final CoordinatorLayout homeContainer;

    @NonNull
    public final View statusBarDummy;

    @NonNull
    public final HomeViewPager viewPager;

    @NonNull
    public final FrameLayout goldToggleContainer;

    @NonNull
    public final ConstraintLayout bottomNavigationBarContainer;

    @NonNull
    public final BottomNavigationBar bottomNavigationBar;

    @NonNull
    public final NitroOverlay<NitroOverlayData> overlay;

    /** Holds the location header shown over the loading and error states. */
    @NonNull
    public final FrameLayout locationSnippetContainer;

    /** The placeholder shown while the home loads. */
    @NonNull
    public final View shimmerView;

    /** Holds the loading shimmer and the no-content overlay. */
    @NonNull
    public final FrameLayout ncvContainer;

    /** The small floating video (included layout_floating_vidoe). */
    @NonNull
    public final LayoutFloatingVidoeBinding floatingPipContainer;

    /** The full-width floating video (included layout_floating_video_full). */
    @NonNull
    public final LayoutFloatingVideoFullBinding floatingPipContainerFull;

    /**
     * Starting at -1 means pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and included bindings indexed
        // by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.homeContainer = (CoordinatorLayout) bindings[0];
        this.statusBarDummy = (View) bindings[1];
        this.viewPager = (HomeViewPager) bindings[2];
        this.goldToggleContainer = (FrameLayout) bindings[3];
        this.bottomNavigationBarContainer = (ConstraintLayout) bindings[4];
        this.bottomNavigationBar = (BottomNavigationBar) bindings[5];
        this.overlay = (NitroOverlay<NitroOverlayData>) bindings[6];
        this.floatingPipContainer = (LayoutFloatingVidoeBinding) bindings[8];
        this.floatingPipContainerFull = (LayoutFloatingVideoFullBinding) bindings[9];
        this.locationSnippetContainer = (FrameLayout) bindings[10];
        this.shimmerView = (View) bindings[11];
        this.ncvContainer = (FrameLayout) bindings[12];
        // Clears the tag that identified the layout, once the views have been mapped.
        this.homeContainer.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.floatingPipContainer);
        setContainedBinding(this.floatingPipContainerFull);
        // Stores this binding on the root, so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this binding's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included bindings are invalidated as well, so they rebind with this one.
        floatingPipContainer.invalidateAll();
        floatingPipContainerFull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still true while either included binding has work pending, even after this binding's own
        // flag is cleared.
        return floatingPipContainer.hasPendingBindings() || floatingPipContainerFull.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so clearing the flag is all the binding does for itself.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending bindings.
        executeBindingsOn(floatingPipContainer);
        executeBindingsOn(floatingPipContainerFull);
    }
}
