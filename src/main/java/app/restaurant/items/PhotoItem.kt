/*
 * Wraps photo details as a search-list item of view type 561.
 */
package app.restaurant.items

import app.base.items.SearchItem
import app.base.position.PositionProvider
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoItem(val photoDetails: ZPhotoDetails) : SearchItem, PositionProvider {
    /**
     * Defaults to 1; being a var, it can be overwritten through PositionProvider.
     */
    override var position = 1
    override fun getType(): Int = 561

    companion object {}
}
