/*
 * Passes each non-null Int the observed data emits to the binding's valueView through applyValue;
 * null values are skipped.
 */
package app.tabbed.home

import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

internal class IntValueObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(it: T) {
        (it as Int?)?.let {
            HomeActivity.getBinding(activity).valueView.applyValue(it)
        }
    }
}
