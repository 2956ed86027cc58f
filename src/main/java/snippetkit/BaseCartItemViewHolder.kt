package snippetkit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.DataSettable

/**
 * Holder of a row built from a plain [view]: the row's item goes to its [viewModel]; a row
 * without one is bound by its renderer alone.
 */
class BaseCartItemViewHolder<T>(view: View, val viewModel: DataSettable<T>?) :
    RecyclerView.ViewHolder(view), DataSettable<T> {

    override fun setData(data: T?) {
        viewModel?.setData(data)
    }
}
