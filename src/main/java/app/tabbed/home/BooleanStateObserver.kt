/*
 * Hides the gold toggle and PiP container when the observed value is true, and shows both when it
 * is false or null.
 */
package app.tabbed.home

import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

internal class BooleanStateObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(it: T) {
        if ((it as Boolean?) == true) {
            activity.goldToggleView?.hide()
            activity.hidePipContainer()

        } else {
            activity.goldToggleView?.show()
            activity.showPipContainer()

        }
    }
}
