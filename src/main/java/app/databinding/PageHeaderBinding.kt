package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of a page header row (its generated form: the implementation binds the header views). */
abstract class PageHeaderBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount)
