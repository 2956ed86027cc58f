/*
 * View holder that stores an image item, null allowed, in a JVM field and calls notifyChange()
 * after each assignment.
 */
package location.search.items

import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData

class ImageItemViewHolder : BaseItemViewHolder() {
    @JvmField var item: ImageItemData? = null

    override fun setItem(item: Any?) {
        this.item = item as ImageItemData?
        notifyChange()
    }
}
