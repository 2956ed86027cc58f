package app.base.ui.components.toolbar

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.pageheader.PageHeaderViewModel

/** The binding of a form screen's included toolbar: the page header (title, back) it shows. */
abstract class ToolbarHolder(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    abstract fun setPageHeader(pageHeader: PageHeaderViewModel?)
}
