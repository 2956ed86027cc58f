/*
 * Declares the checks a menu item is put through: whether it suits a selected MenuFilter, whether
 * it passes filtering and required groups, whether a menu's filter-only slugs let it show, and
 * which text matchers apply.
 */
package app.menu.filter2

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

interface MenuFilterChecker
{
    fun isItemApplicable(item: ZMenuItem, menuFilter: MenuFilter?): Boolean

    fun checkMenuItem(
        zMenu: ZMenu?,
        menuItem: ZMenuItem,
        defaultValue: Boolean,
        itemTagSlug: String?,
        menuFilter: MenuFilter?): Boolean

    fun checkItem(
        item: ZMenuItem,
        menuFilter: MenuFilter?,
        checkRecommended: Boolean,
        menuInfo: ZMenuInfo?,
        checkRequiredOnly: Boolean): Boolean

    fun getFilterTypes(): List<ItemMatcher>
}
