package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData

/** View model of the "use current location" row; a tap goes to [clickListener]. */
class CurrentLocationViewModel(@JvmField val clickListener: View.OnClickListener) : BaseItemViewHolder() {
    @JvmField
    var item: CurrentLocationItemData? = null

    val loading: Boolean
        get() = item?.loading == true

    val subtitle: String?
        get() = item?.subtitle

    override fun setItem(item: Any?) {
        this.item = item as CurrentLocationItemData?
        notifyChange()
    }
}
