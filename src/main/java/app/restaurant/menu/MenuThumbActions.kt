package app.restaurant.menu

/** Told when a menu thumbnail is tapped: the menus' links and titles, and the tapped position. */
interface MenuThumbActions {
    fun onMenuThumbClicked(menus: Array<String>?, position: Int, titles: Array<String>?)
}
