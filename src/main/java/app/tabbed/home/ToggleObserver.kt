/*
 * Drives the activity's loader from an observed Pair. When first is true, the loader is shown with
 * second as an optional flag; when it is false, the loader is hidden. A null value does nothing.
 */
package app.tabbed.home

import androidx.lifecycle.Observer
import app.ui.utils.LoaderUtils
import com.application.zomato.tabbed.home.HomeActivity
import kotlin.Pair

class ToggleObserver(val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Pair<*, *>?)?.let {
            if (it.first as Boolean) {
                LoaderUtils.show(activity, it.second as Boolean?)
            } else {
                LoaderUtils.hide(activity)
            }
        }
    }
}
