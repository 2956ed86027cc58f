package app.menu.ordering.list.callback

/** The host of a menu list's dish rows. */
interface MenuViewCallback
