package app.menu.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageSelectorBinding

/**
 * Only holds the binding and listener; no click handling is attached here.
 */
class PageSelectorViewHolder(val binding: PageSelectorBinding, val listener: PageSelectorListener) : RecyclerView.ViewHolder(binding.root) {

    interface PageSelectorListener {
        fun onPageSelected(page: Int)
    }

}
