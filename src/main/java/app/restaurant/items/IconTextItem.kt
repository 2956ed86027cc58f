/*
 * Immutable search-list item with an optional label, count, subtitle and icon drawable, reporting
 * view type 531.
 */
package app.restaurant.items

import android.graphics.drawable.Drawable
import app.base.items.SearchItem

class IconTextItem(
    val label: String?,
    val count: Int?,
    val subtitle: String?,
    val icon: Drawable?,
    val margin: Int
) : SearchItem {
    override fun getType(): Int = 531

    companion object {}
}
