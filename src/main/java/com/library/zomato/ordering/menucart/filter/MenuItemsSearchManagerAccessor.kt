/*
 * Wraps a MenuSearchResolver and reads or replaces its menuItemsSearchManager, the engine over
 * ZMenuItem documents, through inline get and set calls.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResolver
import app.offline.search.OfflineSearchEngine
import com.library.zomato.ordering.data.ZMenuItem

class MenuItemsSearchManagerAccessor(val receiver: MenuSearchResolver) {
    inline fun get(): OfflineSearchEngine<ZMenuItem> = receiver.menuItemsSearchManager
    inline fun set(value: OfflineSearchEngine<ZMenuItem>) {
        receiver.menuItemsSearchManager = value
    }
}
