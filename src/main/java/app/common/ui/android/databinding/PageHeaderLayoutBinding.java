package app.common.ui.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.pageheader.PageHeaderViewModel;

/**
 * Binding of page_header_layout: a page's header title and subtitle, from a page header view model.
 */
public abstract class PageHeaderLayoutBinding extends app.base.ui.components.toolbar.ToolbarHolder {

    @NonNull
    public final TextView pageHeaderSubtitle;

    @NonNull
    public final TextView pageHeaderTitle;

    @Bindable
    public PageHeaderViewModel mViewModel;

    public PageHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pageHeaderSubtitle, TextView pageHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageHeaderSubtitle = pageHeaderSubtitle;
        this.pageHeaderTitle = pageHeaderTitle;
    }

    public abstract void setViewModel(@Nullable PageHeaderViewModel viewModel);

    /** As a form page's toolbar (the edit-profile page includes this header). */
    @Override
    public void setPageHeader(@Nullable PageHeaderViewModel pageHeader) {
        setViewModel(pageHeader);
    }
}
