/*
 * Wraps a MenuSearchResolver and reads or replaces its menuSubcategorySearchManager, the engine
 * over ZMenuCategory documents, through inline get and set calls.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResolver
import app.offline.search.OfflineSearchEngine
import com.library.zomato.ordering.data.ZMenuCategory

class MenuSubcategorySearchManagerAccessor(val receiver: MenuSearchResolver) {
    inline fun get(): OfflineSearchEngine<ZMenuCategory> = receiver.menuSubcategorySearchManager
    inline fun set(value: OfflineSearchEngine<ZMenuCategory>) {
        receiver.menuSubcategorySearchManager = value
    }
}
