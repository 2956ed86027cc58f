/*
 * Ignores the emitted value and asks the fragment's listener to close; nothing happens without a
 * listener.
 */
package app.pro.planpage.callbacks

import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import androidx.lifecycle.Observer

class RalteVioRefreshObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {

    @Override
    override fun onChanged(callback: T) {
        fragment.listener?.onCloseRequested()
    }
}
