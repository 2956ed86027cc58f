package app.pro.planpage.callbacks

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import q8.r.t

class RalteVioInitObserver<T>(private val fragment: RalteVioFragment) : t<T> {

    @Override
    override fun Jm(model: T) {
        val initModel = model as ProHomePageInitModel
        // Nothing happens when no listener is attached.
        fragment.listener?.onInitModelReceived(initModel)
    }
}
