/*
 * Wraps a MenuSearchResolver and reads or replaces its menuCategorySearchManager, the engine over
 * ZMenu documents, through inline get and set calls.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResolver
import app.offline.search.OfflineSearchEngine
import com.library.zomato.ordering.data.ZMenu

class MenuCategorySearchManagerAccessor(val receiver: MenuSearchResolver) {
    inline fun get(): OfflineSearchEngine<ZMenu> = receiver.menuCategorySearchManager
    inline fun set(value: OfflineSearchEngine<ZMenu>) {
        receiver.menuCategorySearchManager = value
    }
}
