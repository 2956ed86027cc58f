/*
 * Forwards each emitted init model to the fragment's listener; with a null listener, the cast to
 * ProHomePageInitModel is never evaluated.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import androidx.lifecycle.Observer

/* Observers */
class RalteVioInitObserver(val fragment: RalteVioV2Fragment): Observer<Any?> {
    override fun onChanged(initModel: Any?) {
        fragment.listener?.onInitModelChanged(initModel as ProHomePageInitModel)
    }
}
