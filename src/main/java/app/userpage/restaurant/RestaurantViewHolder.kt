package app.userpage.restaurant

import androidx.databinding.ViewDataBinding
import app.base.ui.recycler.mvvm.items.BaseCartItemViewHolder

/**
 * Binds RestaurantItem rows to a RestaurantViewModel; the companion object declares nothing.
 */
class RestaurantViewHolder(
    binding: ViewDataBinding,
    viewModel: RestaurantViewModel
) : BaseCartItemViewHolder<RestaurantItem, RestaurantViewModel>(binding, viewModel) {
    companion object
}
