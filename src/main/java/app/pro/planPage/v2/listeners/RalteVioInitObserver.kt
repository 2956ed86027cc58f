package app.pro.planPage.v2.listeners

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import q8.r.t

/* Observers */
class RalteVioInitObserver(val fragment: RalteVioV2Fragment): t<Any?> {
    override fun Jm(initModel: Any?) {
        // The cast throws for null or any value that is not a ProHomePageInitModel.
        fragment.listener?.onInitModelChanged(initModel as ProHomePageInitModel)
    }
}
