/*
 * Passes each emitted ProHomePageInitModel to the fragment's listener through onInitModelReceived;
 * with no listener set, it is dropped.
 */
package app.pro.planpage.callbacks

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import androidx.lifecycle.Observer

class RalteVioInitObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {

    @Override
    override fun onChanged(model: T) {
        val initModel = model as ProHomePageInitModel
        fragment.listener?.onInitModelReceived(initModel)
    }
}
