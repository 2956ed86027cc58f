package core.app.main.restaurant.viewmodels

import android.os.Bundle
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter of one post's page. Besides the restaurant (see [MerchantPostPresenter]) it reads
 * the post itself under "merchant_post"; when the page was opened by ids ("post_id",
 * "post_type") the post is fetched by those. The page shows the restaurant ("show_res_snippet":
 * its name, call and menu buttons) above the post; a post that can't be had leaves the page empty.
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
    private val postId: String? = extras?.getString("post_id")
    private val postType: String? = extras?.getString("post_type")
    private val showResSnippet: Boolean = extras?.getBoolean("show_res_snippet", false) ?: false

    /** The post shown, or null while it is not known. */
    fun getPostData(): ZMerchantPost? = postData

    private val pageView: View?
        get() = view as? View

    override fun start() {
        if (postData != null) {
            show()
            return
        }
        val resId = model?.restaurant?.id ?: 0
        if (resId <= 0 || postId.isNullOrEmpty()) {
            pageView?.onEmptyState()
            return
        }
        api.fetchPost(resId, postId, postType).enqueue(object : Callback<MerchantPostsResponse> {
            override fun onResponse(call: Call<MerchantPostsResponse>, response: Response<MerchantPostsResponse>) {
                val body = response.body()
                postData = body?.post
                body?.restaurant?.let { model?.restaurant = it }
                if (postData == null) pageView?.onEmptyState() else show()
            }

            override fun onFailure(call: Call<MerchantPostsResponse>, t: Throwable) {
                pageView?.onEmptyState()
            }
        })
    }

    private fun show() {
        val post = postData ?: return
        val restaurant = model?.restaurant
        val rows = ArrayList<MerchantPostAdapter.Row>()
        if (showResSnippet && restaurant != null && !restaurant.name.isNullOrEmpty()) rows.add(MerchantPostAdapter.Row.Restaurant(restaurant))
        rows.add(MerchantPostAdapter.Row.Post(post))
        adapter.setRows(rows)
        pageView?.updateToolbar(post.showShareUrl)
        pageView?.refreshItemDecorations()
    }

    /** From a single post, another post never opens. */
    override fun onPostClicked(post: ZMerchantPost) {}

    override fun onShareClicked(post: ZMerchantPost) {
        pageView?.shareEvent(post.shareMessage)
    }

    override fun onCallClicked() {
        model?.restaurant?.let { pageView?.showCallFragment(it) }
    }

    override fun onMenuClicked() {
        model?.restaurant?.let { pageView?.openMenuCart(it) }
    }
}
