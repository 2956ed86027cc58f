package app.menu.filter

import android.view.View
import android.widget.ImageView
import app.menucart.offers.snackbar.MenuItemHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zimageloader.ZImageLoader

/**
 * The menu's dish row with a picture: the plain dish row with the dish's photo beside it. A tap on
 * the photo opens the dish when it cannot grow but has a detail page; otherwise it is reported with
 * the photo's current size.
 */
open class MenuItemImageViewHolder(
    itemView: View,
    viewModel: MenuItemHolder,
    private val imageListener: MenuItemImageListener
) : MenuItemViewHolder(itemView, viewModel, ImageRowListener(imageListener)) {

    /** The row's item holder, under the name its adapter reads. */
    val menuItemHolder: MenuItemHolder
        get() = viewModel

    private val image: ImageView? = itemView.findViewById(R.id.image)

    init {
        image?.setOnClickListener {
            val item = viewModel.item ?: return@setOnClickListener
            if (!item.imageExpandable && item.hasDetailPage) {
                imageListener.onMenuItemClicked(item, adapterPosition)
            } else {
                imageListener.onMenuItemImageClicked(item, adapterPosition, item.imageExpanded)
            }
        }
    }

    override fun bind(item: MenuItemData?) {
        super.bind(item)
        if (item?.imageExpanded == true) expandImage(false) else collapseImage(false)
    }

    /** The photo at its large size (the row's image payload says which). */
    fun expandImage(animate: Boolean) = showImage(EXPANDED_DP)

    fun collapseImage(animate: Boolean) = showImage(COLLAPSED_DP)

    private fun showImage(sizeDp: Int) {
        val view = image ?: return
        val url = viewModel.item?.imageUrl
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val size = (sizeDp * view.resources.displayMetrics.density).toInt()
        view.layoutParams = view.layoutParams?.apply {
            width = size
            height = size
        }
        ZImageLoader.loadImage(view, null, url)
    }

    /** What a dish row with a picture reports: taps, quantity changes and the item being seen. */
    interface MenuItemImageListener {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
        fun onMenuItemDescClicked(data: MenuItemData?)
        fun onFavoriteButtonClicked(item: MenuItemData, position: Int)
        fun onItemViewed(item: MenuItemData)
        fun onMenuItemDescriptionExpanded(item: MenuItemData)
        fun onBottomButtonClicked(data: MenuItemData?, actionData: ActionItemData?)
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, showDetails: Boolean)
        fun addItem(item: MenuItemData, position: Int)
        fun removeItem(item: MenuItemData, position: Int)
        fun onMaxQuantityReached(itemId: String)

        /** Whether tapping the dish opens its detail page; by default, when it has one. */
        fun shouldShowItemDetails(item: MenuItemData): Boolean = item.hasDetailPage
    }

    /** The plain dish row's reports, passed on to the picture row's listener. */
    private class ImageRowListener(private val listener: MenuItemImageListener) : MenuItemListener {
        override fun shouldShowItemDetails(menuItem: MenuItemData) = listener.shouldShowItemDetails(menuItem)
        override fun onMenuItemClicked(menuItem: MenuItemData, position: Int) = listener.onMenuItemClicked(menuItem, position)
        override fun onMenuItemDescClicked(menuItem: MenuItemData) = listener.onMenuItemDescClicked(menuItem)
        override fun onMenuItemDescriptionExpanded(menuItem: MenuItemData) = listener.onMenuItemDescriptionExpanded(menuItem)
        override fun onItemViewed(menuItem: MenuItemData) = listener.onItemViewed(menuItem)
        override fun addItem(menuItem: MenuItemData, position: Int) = listener.addItem(menuItem, position)
        override fun removeItem(menuItem: MenuItemData, position: Int) = listener.removeItem(menuItem, position)
        override fun onMaxQuantityReached(menuName: String?) = listener.onMaxQuantityReached(menuName ?: "")
        override fun onFavoriteButtonClicked(menuItem: MenuItemData, position: Int) = listener.onFavoriteButtonClicked(menuItem, position)
        override fun onBottomButtonClicked(menuItem: MenuItemData, button: ActionItemData?) = listener.onBottomButtonClicked(menuItem, button)
    }

    private companion object {
        const val COLLAPSED_DP = 96
        const val EXPANDED_DP = 160
    }
}
