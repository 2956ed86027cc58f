package core.app.main.restaurant.viewmodels

import android.os.Bundle
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter of a restaurant's posts page. It reads the restaurant from the launching extras:
 * the whole short form under "res_detail", or else just its id under "res_id". [start] loads the
 * restaurant's posts into [adapter]; a tap on a post opens it, its share button shares its text.
 */
open class MerchantPostPresenter(extras: Bundle?, view: View?) : ViewModel() {

    /** What the posts page asks of its screen. */
    interface View {
        fun onLoginRequested()

        fun openGallery(photos: Array<String>, position: Int, title: String?)

        fun shareText(text: String?)

        fun openSinglePost(restaurant: RestaurantCompact?, post: ZMerchantPost?)
    }

    /** The page's data: the restaurant the posts belong to. */
    class Model {
        @JvmField
        var restaurant: RestaurantCompact? = null
    }

    @JvmField
    var view: View? = view

    @JvmField
    var model: Model? = Model()

    /** The page's rows (bound to the screen's post list). */
    @JvmField
    val adapter = MerchantPostAdapter(this)

    protected val api: MerchantPostApi by lazy { RetrofitHelper.createZomatoService(MerchantPostApi::class.java) }

    init {
        val restaurant = extras?.getSerializable("res_detail") as? RestaurantCompact
        if (restaurant != null) {
            model?.restaurant = restaurant
        } else if (extras != null && extras.getInt("res_id", 0) > 0) {
            model?.restaurant = RestaurantCompact().also { it.id = extras.getInt("res_id") }
        }
    }

    /** Loads the page once its screen is shown. */
    open fun start() {
        val resId = model?.restaurant?.id ?: 0
        if (resId <= 0) return
        api.fetchPosts(resId).enqueue(object : Callback<MerchantPostsResponse> {
            override fun onResponse(call: Call<MerchantPostsResponse>, response: Response<MerchantPostsResponse>) {
                val body = response.body() ?: return
                body.restaurant?.let { model?.restaurant = it }
                adapter.setRows(body.posts.orEmpty().map { MerchantPostAdapter.Row.Post(it) })
            }

            override fun onFailure(call: Call<MerchantPostsResponse>, t: Throwable) {}
        })
    }

    open fun onPostClicked(post: ZMerchantPost) {
        view?.openSinglePost(model?.restaurant, post)
    }

    open fun onShareClicked(post: ZMerchantPost) {
        view?.shareText(post.shareMessage)
    }

    /** The restaurant row's call and menu buttons (shown on a single post's page). */
    open fun onCallClicked() {}

    open fun onMenuClicked() {}
}
