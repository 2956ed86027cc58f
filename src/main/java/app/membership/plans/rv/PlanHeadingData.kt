/*
 * Holds the page's top heading as a list row of type PLAN_HEADING; GoldPlanAdapter shows its
 * heading and subheading as the row's two lines.
 */
package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The page's top heading with its colours. */
class PlanHeadingData(
    val image: String?,
    val heading: String?,
    val headingColor: String?,
    val subheading: String?,
    val subheadingColor: String?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.PLAN_HEADING
}
