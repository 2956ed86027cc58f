package q8.r

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Obfuscated name of androidx.lifecycle.ViewModelProvider, for its factory types: [b] is
 * ViewModelProvider.Factory and [d] is ViewModelProvider.NewInstanceFactory; implementors override
 * [b.a] / [d.a], which create forwards to.
 */
class d0 {
    interface b : ViewModelProvider.Factory {
        fun <T : c0> a(modelClass: Class<T>): T

        override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass)
    }

    open class d : ViewModelProvider.NewInstanceFactory() {
        open fun <T : c0> a(modelClass: Class<T>): T = super.create(modelClass)

        override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass)
    }
}
