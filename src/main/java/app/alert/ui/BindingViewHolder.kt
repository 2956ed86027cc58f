package app.alert.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row drawn by a data binding, with the view model that drives it: the binding's root is the
 * row's view. [T] is the kind of item the row shows.
 */
abstract class BindingViewHolder<T, VM>(binding: ViewDataBinding?, val viewModel: VM) :
    RecyclerView.ViewHolder(requireNotNull(binding) { "a binding row needs its binding" }.root)
