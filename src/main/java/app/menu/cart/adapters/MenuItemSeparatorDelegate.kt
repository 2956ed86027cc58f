package app.menu.cart.adapters

import app.cart.messages.MenuActionListener
import app.ui.snippets.renderers.SeparatorRenderer

/**
 * The line between dishes of the menu list: the plain separator row ([SeparatorRenderer]); drawing
 * it needs nothing of the menu's listener.
 */
class MenuItemSeparatorDelegate(communicator: MenuActionListener) : SeparatorRenderer()
