package app.pro.planpage.callbacks

import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import q8.r.t

class RalteVioRefreshObserver<T>(private val fragment: RalteVioFragment) : t<T> {

    @Override
    override fun Jm(callback: T) {
        // The payload is ignored; every event asks the listener to close.
        fragment.listener?.onCloseRequested()
    }
}
