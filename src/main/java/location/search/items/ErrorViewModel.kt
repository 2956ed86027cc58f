package location.search.items

import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData

/** View model of the "no result" row: it shows the bound error item's title and state. */
class ErrorViewModel : BaseItemViewHolder() {
    @JvmField
    var item: ErrorItemData? = null

    val errorTitle: String?
        get() = item?.errorTitle

    val showErrorState: Boolean
        get() = item?.showErrorState == true

    override fun setItem(item: Any?) {
        this.item = item as ErrorItemData?
        notifyChange()
    }
}
