package f.b.a.b.a.a.r.bind

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.DataSettable

/**
 * Holder of one snippet view; binding hands the item to [dataSettable] (by default the view
 * itself when it takes data).
 */
open class BaseViewHolder<T>(
    itemView: View,
    val dataSettable: DataSettable<T>? = @Suppress("UNCHECKED_CAST") (itemView as? DataSettable<T>)
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T) {
        dataSettable?.setData(item)
    }
}
