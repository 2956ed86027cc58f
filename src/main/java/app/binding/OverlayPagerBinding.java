/*
 * Abstract data-binding base for a tabbed, swipe-to-refresh pager screen with an overlay view on
 * top, driven by an OverlayPagerViewModel. Besides the model, it carries two LiveData inputs, the
 * overlay state and the refreshing flag, each with its own abstract setter. Its four views are
 * fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import app.core.main.features.tabs.overlay.OverlayPagerViewModel;

public abstract class OverlayPagerBinding extends ViewDataBinding {
    public abstract void setViewModel(OverlayPagerViewModel viewModel);

    public OverlayPagerViewModel viewModel;

    /**
     * Holds a LiveData holder rather than a plain value. Like refreshState, it is null until
     * assigned, since neither the constructor nor any method here writes it.
     */
    public MutableLiveData<NitroOverlayData> overlayData;

    public MutableLiveData<Boolean> refreshState;

    public final NitroOverlay overlayView;
    public final SwipeRefreshLayout refreshLayout;
    public final ZTabsLayout tabsLayout;
    public final NoSwipeViewPager pager;

    public abstract void setOverlayData(MutableLiveData<NitroOverlayData> overlayData);

    public OverlayPagerBinding(Object bindingComponent, View root, int index,
                                  NitroOverlay overlayView,
                                  SwipeRefreshLayout refreshLayout,
                                  ZTabsLayout tabsLayout,
                                  NoSwipeViewPager pager) {
        super(bindingComponent, root, index);
        this.overlayView = overlayView;
        this.refreshLayout = refreshLayout;
        this.tabsLayout = tabsLayout;
        this.pager = pager;
    }

    /**
     * Takes the refreshing LiveData. Note that the field it pairs with is named refreshState, not
     * refreshing.
     */
    public abstract void setRefreshing(MutableLiveData<Boolean> refreshing);
}
