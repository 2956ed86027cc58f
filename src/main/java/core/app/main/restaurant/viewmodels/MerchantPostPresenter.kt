package core.app.main.restaurant.viewmodels

import android.os.Bundle
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost

/**
 * Presenter of a restaurant's posts page. It reads the restaurant from the launching extras:
 * the whole short form under "res_detail", or else just its id under "res_id".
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

    init {
        val restaurant = extras?.getSerializable("res_detail") as? RestaurantCompact
        if (restaurant != null) {
            model?.restaurant = restaurant
        } else if (extras != null && extras.getInt("res_id", 0) > 0) {
            model?.restaurant = RestaurantCompact().also { it.id = extras.getInt("res_id") }
        }
    }
}
