package common.helpers

import com.library.zomato.ordering.data.OrderItem

/** Small list helpers of the ordering screens. */
object CommonHelpers {
    /** The item at [index], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = if (list != null && index in list.indices) list[index] else null

    /** The string, or "" when null. */
    @JvmStatic
    fun nonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun isEmptyList(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** A dish as the purchase events list it: its id, name, quantity and price. */
    @JvmStatic
    fun toTrackingItem(item: OrderItem): Map<String, Any?> =
        linkedMapOf("id" to item.item_id, "name" to item.item_name, "quantity" to item.quantity, "price" to item.unit_cost)
}

/** The string, or "" when null. */
fun String?.orEmptyString(): String = this ?: ""

/** The item at [index], or null when out of range. */
infix fun <T> List<T>?.safeGet(index: Int): T? = CommonHelpers.getSafely(this, index)
