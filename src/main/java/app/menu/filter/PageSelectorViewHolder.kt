/*
 * A list row holding a photos binding and a listener that receives a selected page number as an
 * Int.
 */
package app.menu.filter

import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.widgets.databinding.RestaurantPhotosBinding

class PageSelectorViewHolder(val binding: RestaurantPhotosBinding, val listener: PageSelectorListener) : RecyclerView.ViewHolder(binding.root) {

    interface PageSelectorListener {
        fun onPageSelected(page: Int)
    }

}
