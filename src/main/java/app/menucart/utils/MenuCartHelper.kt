package app.menucart.utils

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/** Lookups on a menu item's customisation groups. */
object MenuCartHelper {

    /** The group of [item] that takes the typed message (the cake message pills), if any. */
    fun getMessageGroup(item: ZMenuItem?): ZMenuGroup? =
        item?.groups?.firstOrNull { it.groupTemplateType == "group_template_type_cake_message_pills" }
}
