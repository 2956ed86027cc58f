package app.ui.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.DataSettable

/**
 * Holder of a data-bound row: the row's data goes to its [viewModel], then the [binding]
 * applies it to the views at once.
 */
class BaseCartItemViewHolder<T>(
    val binding: ViewDataBinding,
    val viewModel: DataSettable<T>
) : RecyclerView.ViewHolder(binding.root), DataSettable<T> {

    override fun setData(data: T?) {
        viewModel.setData(data)
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
