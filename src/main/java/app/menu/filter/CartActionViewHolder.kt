package app.menu.filter

/**
 * The menu's cart action row. Only the listener type its callers name is written so far; no
 * caller in the tree calls a member of it yet.
 */
open class CartActionViewHolder {

    /** What the cart action row reports to the menu page. */
    interface CartActions
}
