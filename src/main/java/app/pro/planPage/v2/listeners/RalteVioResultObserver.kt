/*
 * Reports each GoldPlanResult, with 0 as the first argument, to a GoldPlanCallback taken from the
 * parent fragment if one exists, otherwise from the context. A parent that is not a callback means
 * the context is never tried.
 */
package app.pro.planPage.v2.listeners

import app.quaretix.GoldPlanCallback
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import androidx.lifecycle.Observer

class RalteVioResultObserver(val fragment: RalteVioV2Fragment): Observer<Any?> {
    override fun onChanged(res: Any?) {
        ((fragment.parentFragment ?: fragment.context) as? GoldPlanCallback)?.onGoldPlanUpdated(0, res as GoldPlanResult)
    }
}
