/*
 * Cart action listener is a menu item image listener, adding no members.
 */
package app.cart.messages

import app.menu.filter.MenuItemImageViewHolder

interface CartActionListener : MenuItemImageViewHolder.MenuItemImageListener
