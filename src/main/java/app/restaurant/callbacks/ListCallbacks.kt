/*
 * Extends the base list contract with fine-grained edits to the displayed UniversalRvData list:
 * replacing a section by its id, inserting, adding, removing, updating a range or resetting every
 * item.
 */
package app.restaurant.callbacks

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ListCallbacks : ListBaseCallbacks {

    fun updateSection(items: java.util.ArrayList<UniversalRvData>, sectionId: String)
    fun removeItem(itemPosition: Int)
    fun updateRange(itemPosition: Int, count: Int, refresh: Boolean)
    fun insertItems(items: List<UniversalRvData>, position: Int)
    fun addItem(item: UniversalRvData)
    fun addItemAt(item: UniversalRvData, position: Int)
    fun setItems(items: java.util.ArrayList<UniversalRvData>?)
}
