package app.membership.plans.rv

import app.base.items.SearchItem
import app.gold.data.BenefitSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Two benefit cells side by side; [style] 1 is the type-3 look. */
class BenefitPairData @JvmOverloads constructor(
    val first: BenefitSectionItem,
    val second: BenefitSectionItem?,
    val style: Int = 0
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.BENEFIT_PAIR
}
