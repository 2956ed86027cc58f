package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData

/** View model of the "add address" row; a tap goes to [clickListener]. */
class AddAddressViewModel(@JvmField val clickListener: View.OnClickListener) : BaseItemViewHolder() {
    @JvmField
    var item: AddAddressItemData? = null

    override fun setItem(item: Any?) {
        this.item = item as AddAddressItemData?
        notifyChange()
    }
}
