package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuInfo

/**
 * Links a freshly loaded menu's parts before it is indexed: every category learns the id of the
 * menu holding it and every dish the id of its category, which the rows, the cart and the search
 * read back later.
 */
object MenuInfoHelper {

    @JvmStatic
    fun prepareMenuInfo(menuInfo: ZMenuInfo) {
        menuInfo.menus?.forEach { menu ->
            menu?.categories?.forEach { category ->
                if (category.menuId.isNullOrEmpty()) category.menuId = menu.id
                category.items?.forEach { item ->
                    if (item != null && item.categoryId.isNullOrEmpty()) item.categoryId = category.id
                }
            }
        }
    }
}
