package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section header of the plan page: image, heading and subheading; [headingStyle] picks the heading's text style. */
class HeaderData @JvmOverloads constructor(
    var image: String?,
    var heading: String?,
    var subheading: String?,
    var headingStyle: Int = 0
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.HEADER
}
