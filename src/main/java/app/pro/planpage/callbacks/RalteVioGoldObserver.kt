/*
 * Hands each emitted GoldPlanResult to a GoldPlanCallback, together with the value 0.
 */
package app.pro.planpage.callbacks

import app.quaretix.GoldPlanCallback
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import androidx.lifecycle.Observer

class RalteVioGoldObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {

    @Override
    override fun onChanged(callback: T) {
        val result = callback as GoldPlanResult
        fragment.apply {
            // The parent fragment is chosen over the context; if the chosen object is not a
            // GoldPlanCallback, the result is ignored and the context is not tried.
            val goldPlanCallback = parentFragment ?: context
            (goldPlanCallback as? GoldPlanCallback)?.onGoldPlanUpdated(
                0,
                result
            )
        }
    }
}
