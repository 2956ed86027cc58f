package app.menu.models

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/**
 * One selectable option row of a customisation sheet: the menu item it offers and the group the
 * item belongs to (null for rows outside any group). Selection listeners get it back on taps.
 */
open class BaseModelItem(
    private val zMenuItem: ZMenuItem,
    private val zMenuGroup: ZMenuGroup? = null
) {
    fun getzMenuItem(): ZMenuItem = zMenuItem

    fun getzMenuGroup(): ZMenuGroup? = zMenuGroup
}
