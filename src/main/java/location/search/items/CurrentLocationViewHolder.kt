/*
 * View holder for the current-location row. It exposes the click listener and the bound item as
 * JVM fields, so binding code reads them without getters.
 */
package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2

class CurrentLocationViewHolder(@JvmField val clickListener: View.OnClickListener) : BaseItemViewHolder() {
    @JvmField var item: CurrentLocationItemDataV2? = null

    override fun setItem(item: Any?) {
        // The cast accepts null, and notifyChange() runs after every assignment, including a null
        // one.
        this.item = item as CurrentLocationItemDataV2?
        notifyChange()
    }
}
