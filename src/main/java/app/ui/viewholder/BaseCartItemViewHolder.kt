package app.ui.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.alert.ui.BaseItemViewHolder

/**
 * Holder of one list row whose [viewModel] shows the row's item. The row comes from [source]: a
 * data binding (its root is the row, and bind re-applies the whole binding at once) or a plain view. A row
 * without a view model shows nothing of its item.
 */
open class BaseCartItemViewHolder<S : Any, VM : BaseItemViewHolder>(
    val source: S,
    val viewModel: VM?
) : BaseViewHolder(rowView(source)) {

    val binding: ViewDataBinding?
        get() = source as? ViewDataBinding

    open fun bind(item: Any?) {
        viewModel?.setItem(item)
        binding?.invalidateAll()
        binding?.executePendingBindings()
    }

    private companion object {
        fun rowView(source: Any): View = (source as? ViewDataBinding)?.root ?: source as View
    }
}
