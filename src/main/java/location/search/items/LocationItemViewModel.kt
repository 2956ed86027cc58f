package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData

/**
 * View model of a saved/searched location row: it shows the bound [item]; a tap on the row goes
 * to [clickListener], which reads the item bound at tap time.
 */
class LocationItemViewModel : BaseItemViewHolder() {
    @JvmField
    var item: LocationItemData? = null
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun setItem(item: Any?) {
        this.item = item as LocationItemData?
        notifyChange()
    }
}
