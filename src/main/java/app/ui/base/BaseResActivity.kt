package app.ui.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * A data-bound screen: on create it inflates its binding ([inflateBinding], which sets the
 * content view), creates its view model ([createViewModel], kept in [mBaseViewModel]) and binds
 * the two ([bindViewModel]). [B] is the screen's binding type and [VM] its view model type.
 */
abstract class BaseResActivity<B : ViewDataBinding, VM> : BaseActivity() {

    lateinit var binding: B

    var mBaseViewModel: Any? = null

    abstract fun inflateBinding(): ViewDataBinding

    abstract override fun createViewModel(savedInstanceState: Bundle?): Any?

    abstract fun bindViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding() as B
        mBaseViewModel = createViewModel(savedInstanceState)
        bindViewModel()
    }

    /** The view model as its declared type. */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM? = mBaseViewModel as VM?
}
