package com.zomato.ui.android.snippets.feed

import app.snippet.restaurant.RestaurantSnippetData
import app.snippet.restaurant.RestaurantSnippetViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * The restaurant header of a feed post: the restaurant row with its wishlist icon. The controller
 * binds a header's data into the row's view model; a wishlist tap (FeedHeaderClickListener) reaches
 * the controller's callback through the view model's listener.
 */
class FeedHeaderSnippet {

    /** What a feed post's header shows. */
    class HeaderData(@JvmField var restaurantData: RestaurantCompact? = null)

    /** A feed row's header data (FeedHeaderProvider's title data). */
    class SnippetData

    /** What a feed row's header reports its taps to (FeedHeaderProvider's subtitle data). */
    interface SnippetInteraction

    interface HeaderCallback {
        fun onWishlistClicked(restaurant: RestaurantCompact?, isWishlisted: Boolean)
    }

    class HeaderController(@JvmField var callback: HeaderCallback?) {

        @JvmField
        var headerData: HeaderData? = null

        /** Shows [data] in [header] and routes the header's wishlist taps to this controller. */
        fun bind(header: RestaurantSnippetViewModel, data: HeaderData?) {
            headerData = data
            header.listener = ViewModelListener(this)
            header.bindRestaurant(RestaurantSnippetData.get(data?.restaurantData).apply { isShowWishlistIcon = true })
        }

        /** The view model's listener; it leads back to its controller. */
        class ViewModelListener(@JvmField val `this$0`: HeaderController) : RestaurantSnippetViewModel.RestaurantSnippetListener
    }
}
