package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ClickActionData

/** The lightning-deal card: texts, timer end and server epoch (seconds), its click action. */
class GoldLightningData(
    val ribbon: ZTextData?,
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val footer: ZTextData?,
    val endTime: Long,
    val epochTime: Long,
    val clickAction: ClickActionData?,
    val trackingId: String?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.LIGHTNING
}
