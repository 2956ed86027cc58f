/*
 * ViewModel factory that ignores the requested class and returns whatever the creator lambda
 * builds, cast unchecked to that class.
 */
package app.payments.upi.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelCreatorFactory<T>(private val creator: () -> T) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
