/*
 * Binds a data-binding layout to a RestaurantViewModel through BaseCartItemViewHolder and adds
 * nothing of its own.
 */
package app.userpage.restaurant

import androidx.databinding.ViewDataBinding
import app.ui.viewholder.BaseCartItemViewHolder

class RestaurantViewHolder(
    binding: ViewDataBinding,
    viewModel: RestaurantViewModel
) : BaseCartItemViewHolder<ViewDataBinding, RestaurantViewModel>(binding, viewModel) {
    companion object
}
