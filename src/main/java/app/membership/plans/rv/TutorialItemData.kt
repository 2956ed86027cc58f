package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One step of a tutorial offer section. */
class TutorialItemData(val image: String?, val heading: String?, val subheading: String?) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.TUTORIAL
}
