/*
 * Joins twelve callback contracts for tabs, drawer, pages, cart, bookmarks and context launching
 * into one interface, so a single object can be passed as any of them.
 */
package app.tabbed.home

import f.a.a.a.callbacks.ContextLauncher
import app.cart.CartItemActions
import app.cart.CartItemCallbacks
import app.home.bookmark.BookmarkCallbacks
import app.home.selection.TabSelectionHandler
import app.home.tabs.TabNavigationItem
import app.pages.PageListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment

/**
 * Adds no members of its own; an implementer must provide every abstract member of all twelve
 * parents.
 */
interface HomeTabCallbacks : TabsFragment.TabLookup,
                             TabNavigationItem,
                             DrawerFragment.DrawerListener,
                             PageSelectListener,
                             PageListener,
                             CartItemCallbacks,
                             CartItemActions,
                             ContextLauncher,
                             TabsFragment.HeaderDataSource,
                             TabsFragment.ActivityPageChooser,
                             TabSelectionHandler,
                             BookmarkCallbacks
