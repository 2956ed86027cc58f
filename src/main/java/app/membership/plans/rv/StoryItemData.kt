package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One story row; the last row of a section hides its divider. */
class StoryItemData(val image: String?, val heading: String?, val storyType: String?) : SearchItem, UniversalRvData {
    var showDivider: Boolean = true
    override fun getType(): Int = PlanRowTypes.STORY
}
