/*
 * Holds the member's card as one plan-page row: two image links, three texts with their colour
 * strings, a background colour, an optional unlocks snippet, and whether the gold image shows.
 * GoldPlanAdapter shows only its heading and subheading.
 */
package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15

/** The member's card: texts, colours and the unlocks progress snippet. */
class MembershipCardData(
    val bgImage: String?,
    val image: String?,
    val heading: String?,
    val title: String?,
    val subheading: String?,
    val headingColor: String?,
    val subheadingColor: String?,
    val backgroundColor: String?,
    val titleColor: String?,
    val goldUnlocksData: ImageTextSnippetDataType15?,
    val showGoldImage: Boolean
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.MEMBERSHIP_CARD
}
