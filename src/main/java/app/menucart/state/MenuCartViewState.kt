/*
 * Holds the menu answer, item groupings, filter, order type and mutable cart flags the menu cart
 * UI renders from. Both helpers look up tags in menuInfo.foodTags by case-sensitive slug.
 * buildTagData turns additional tags into styled TagData, and findFoodTagsBySlugs returns the
 * matching food tags. Unmatched inputs are dropped, and a null list yields an empty result.
 */
package app.menucart.state

import com.library.zomato.ordering.data.AdditionalTag
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.ui.atomiclib.data.TagData

/**
 * View state for the menu cart UI.
 */
class MenuCartViewState(
    val menuInfo: ZMenuInfo,
    val itemsByTag: HashMap<String, ArrayList<OrderItem>>?,
    val filter: MenuFilter?,
    val orderType: OrderType,
    val isEnabled: Boolean,
    val goldState: GoldState?,
    val menuItemsBySlug: Map<String, ZMenuItem>?,
    var colorConfig: MenuColorConfig?,
    var isCartReady: Boolean,
    var isPaymentPending: Boolean,
    var isGoldApplied: Boolean = false,
    var proCartModel: ProMenuCartModel? = null,
    var appliedFilterSlugs: ArrayList<String> = ArrayList()
) {

    /** The menu answer the rows are built from (the row builder's name for [menuInfo]). */
    val data: ZMenuInfo
        get() = menuInfo

    /** Map additional tags to TagData by slug/title/color/image. */
    fun buildTagData(tags: List<AdditionalTag>?): List<TagData> {
        val list = tags ?: return emptyList()
        val out = ArrayList<TagData>()
        for (tag in list) {
            var mapped: TagData?
            val foodTag = menuInfo.foodTags?.firstOrNull { it.slug.equals(tag.slug, ignoreCase = false) }
            // The additional tag's own title wins over the food tag's, while border colour,
            // colours and image always come from the food tag's tagData.
            mapped = if (foodTag != null) {
                TagData(
                    tagText = tag.title ?: foodTag.title,
                    borderColor = foodTag.tagData?.borderColor,
                    tagColorData = foodTag.tagData?.tagColorData,
                    image = foodTag.tagData?.image
                )
            } else null
            // Unmatched tags are skipped, so the output may be shorter than the input but keeps
            // its order.
            if (mapped != null) out.add(mapped)
        }
        return out
    }

    /** Find FoodTag objects by slugs from menu info. */
    fun findFoodTagsBySlugs(slugs: List<String>?): List<FoodTag> {
        val list = slugs ?: return emptyList()
        val out = ArrayList<FoodTag>()
        for (slug in list) {
            // A slug that repeats yields the same food tag again.
            val tag = menuInfo.foodTags?.firstOrNull { it.slug.equals(slug, ignoreCase = false) }
            if (tag != null) out.add(tag)
        }
        return out
    }
}
