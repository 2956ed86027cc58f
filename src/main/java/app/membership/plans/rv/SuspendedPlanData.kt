/*
 * Wraps a suspended membership's section as one plan-page row of type SUSPENDED; GoldPlanAdapter
 * gives it no text lines.
 */
package app.membership.plans.rv

import app.base.items.SearchItem
import com.application.zomato.red.data.SuspendedPlanSection
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The suspended-membership card built from its section. */
class SuspendedPlanData(val section: SuspendedPlanSection) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.SUSPENDED
}
