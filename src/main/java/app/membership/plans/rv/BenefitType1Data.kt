/*
 * Wraps a single benefit as a plan-page list row whose view type is BENEFIT_TYPE1.
 */
package app.membership.plans.rv

import app.base.items.SearchItem
import app.gold.data.BenefitSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A full-width benefit cell. */
class BenefitType1Data(val item: BenefitSectionItem) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.BENEFIT_TYPE1
}
