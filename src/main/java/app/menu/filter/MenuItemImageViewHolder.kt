package app.menu.filter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.menucart.offers.snackbar.MenuItemHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ScaleType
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
    fun expandImage(animate: Boolean) = applyImageLayout(true, true)

    fun collapseImage(animate: Boolean) = applyImageLayout(false, true)

    /** The view that holds the dish's photo: the row's image, or the photo container of the carousel row. */
    val imageView: View = image ?: itemView.findViewById(R.id.image_container) ?: itemView

    /** The photo view's layout parameters, which [applyImageLayout] sizes. */
    val imageLayoutParams: ViewGroup.LayoutParams
        get() = imageView.layoutParams ?: ViewGroup.LayoutParams(collapsedImageWidth, collapsedImageHeight)

    /** Sizes in pixels: the small photo beside the dish and the large one across the row. */
    val collapsedImageWidth: Int get() = dp(COLLAPSED_DP)
    val collapsedImageHeight: Int get() = dp(COLLAPSED_DP)
    val expandedImageSize: Int get() = dp(EXPANDED_DP)
    val expandedImageHeight: Int get() = expandedImageSize
    val fullImageWidth: Int
        get() = itemView.resources.displayMetrics.widthPixels -
            2 * itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    val expandedImageWidth: Int get() = fullImageWidth

    private fun dp(value: Int): Int = (value * itemView.resources.displayMetrics.density).toInt()

    /** Sizes the photo for its large or small form and, with [shouldLoad], loads it at that size. */
    open fun applyImageLayout(isExpanded: Boolean, shouldLoad: Boolean) {
        val view = image ?: return
        val url = viewModel.item?.imageUrl
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val width = if (isExpanded) expandedImageWidth else collapsedImageWidth
        val height = if (isExpanded) expandedImageHeight else collapsedImageHeight
        view.layoutParams = imageLayoutParams.apply {
            this.width = width
            this.height = height
        }
        arrangeImageLayout(isExpanded)
        if (shouldLoad) loadImage(url, width, height, null)
    }

    /** Lays the row out again around the photo's new size. */
    fun arrangeImageLayout(isExpanded: Boolean) {
        imageView.requestLayout()
    }

    /** Loads the photo at [url] into the row's image. */
    open fun loadImage(url: String?, widthPx: Int, heightPx: Int, scaleType: ScaleType?) {
        val view = image ?: return
        getLoaderScaleType(scaleType)?.let { view.scaleType = it }
        ZImageLoader.loadImage(view, null, url)
    }

    /** The image view's scale type for the server's one; null keeps the view's own. */
    fun getLoaderScaleType(scaleType: ScaleType?): ImageView.ScaleType? = when (scaleType) {
        ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        else -> null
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
    class ImageRowListener(private val listener: MenuItemImageListener) : MenuItemListener {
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
