/*
 * Abstract data-binding base for a tabbed pager layout. It exposes a ZIconFontTabLayout and a
 * NoSwipeViewPager as final fields and takes a bindable PageHeaderViewModel through the abstract
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    @NonNull
    public final ZIconFontTabLayout tabLayout;

    @NonNull
    public final NoSwipeViewPager viewPager;

    @Bindable
    public PageHeaderViewModel mViewModel;

    /**
     * backgroundTabLayout is accepted but stored in no field here, so only the tabs and pager are
     * reachable through this class.
     */
    public ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundTabLayout, ZIconFontTabLayout tabLayout, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable PageHeaderViewModel viewModel);
}
