package app.tabbed.home

import com.application.zomato.tabbed.home.HomeActivity
import q8.r.t

internal class IntValueObserver<T>(private val activity: HomeActivity) : t<T> {
    /**
     * Null is skipped; any non-null value must be an Int or the cast throws.
     */
    override fun Jm(it: T) {
        (it as Int?)?.let {
            HomeActivity.getBinding(activity).valueView.applyValue(it)
        }
    }
}
