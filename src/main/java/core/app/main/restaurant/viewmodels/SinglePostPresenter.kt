package core.app.main.restaurant.viewmodels

import android.os.Bundle
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost

/**
 * Presenter of one post's page. Besides the restaurant (see [MerchantPostPresenter]) it reads
 * the post itself under "merchant_post"; when the page was opened by ids ("post_id",
 * "post_type") the post is known by those until it is loaded.
 */
class SinglePostPresenter(extras: Bundle?, view: View?) : MerchantPostPresenter(extras, view) {

    /** What a single post's page asks of its screen, on top of the posts page's calls. */
    interface View : MerchantPostPresenter.View {
        fun onEmptyState()

        fun refreshItemDecorations()

        fun showCallFragment(restaurant: RestaurantCompact?)

        fun openMenuCart(restaurant: RestaurantCompact?)

        /** true: the toolbar offers sharing; false: a plain toolbar. */
        fun updateToolbar(showShare: Boolean)

        fun shareEvent(text: String?)

        fun openLink(url: String?)

        fun openGalleryAndTrack(photos: Array<String>, position: Int, title: String?)
    }

    private var postData: ZMerchantPost? = extras?.getSerializable("merchant_post") as? ZMerchantPost

    /** The post shown, or null while it is not known. */
    fun getPostData(): ZMerchantPost? = postData
}
