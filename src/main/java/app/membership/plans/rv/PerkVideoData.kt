package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A perk shown as a video. */
class PerkVideoData(val videoUrl: String?) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.PERK_VIDEO
}
