package app.menu.filter.customisation

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

/** Taps on the options of a group shown as a horizontal row of option cards. */
interface MenuCustomisationListener {
    /** [data] was tapped: it becomes the group's choice. */
    fun onItemClicked(data: MenuCustomisationGroupTemplate1Data)

    /** [data] is being marked as the group's choice (before [onItemClicked]). */
    fun onItemSelected(data: MenuCustomisationGroupTemplate1Data)
}
