/*
 * Wraps a restaurant's id, name, location and logo URL as a list item, identified by its id.
 */
package app.userpage.restaurant

import app.base.ui.kit.common.lists.items.RecyclerItemData

class RestaurantItem(val resId: Int, val resName: String?, val resLocation: String?, val logoUrl: String?) : RecyclerItemData {


    override fun getType(): Int = 1021

    /**
     * Leaves out the logo; nulls print as "null", e.g. "Id: 7 ResName: A ResLocation: null".
     */
    override fun getContent(): String {
        val sb = StringBuilder("Id: ").append(resId)
        sb.append(" ResName: ").append(resName)
        sb.append(" ResLocation: ").append(resLocation)
        return sb.toString()
    }

    override fun getId(): String = resId.toString()
}
