package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

/**
 * Base of the menu page: a page inflated once it is shown, its layout bound to the layout's
 * generated binding, and the context its listeners open their dialogs in.
 */
abstract class BaseMenuCartFragment : LazyStubFragment() {

    /** The context the page's listeners and dialogs open in (null once detached). */
    abstract fun getHostContext(): Context?

    fun getDialogContext(): Context? = getHostContext()

    override fun createViewBinding(view: View): ViewDataBinding? = DataBindingUtil.bind(view)
}
