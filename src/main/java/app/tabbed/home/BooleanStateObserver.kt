package app.tabbed.home

import com.application.zomato.tabbed.home.HomeActivity
import q8.r.t

internal class BooleanStateObserver<T>(private val activity: HomeActivity) : t<T> {
    /**
     * Only true hides; false and null both show the gold toggle and PiP container.
     */
    override fun Jm(it: T) {
        if ((it as Boolean?) == true) {
            activity.goldToggleView?.hide()
            activity.hidePipContainer()

        } else {
            activity.goldToggleView?.show()
            activity.showPipContainer()

        }
    }
}
