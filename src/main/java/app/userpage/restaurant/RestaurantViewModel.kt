/*
 * Turns a RestaurantItem into bindable RestaurantSnippetData for a restaurant row and keeps its id
 * in currentResId. RestaurantInteraction declares callbacks for selecting a restaurant or an id.
 */
package app.userpage.restaurant

import androidx.databinding.Bindable
import app.snippet.restaurant.RestaurantSnippetData
import app.alert.ui.BaseItemViewHolder

class RestaurantViewModel(val interaction: RestaurantInteraction) : BaseItemViewHolder() {



    @Bindable
    var restaurant: RestaurantSnippetData? = null
    private set

    @Bindable
    var currentResId: Int = 0

    /**
     * A null item changes nothing; a non-null item that is not a RestaurantItem makes the cast
     * throw ClassCastException.
     */
    override fun setItem(item: Any?) {
        val data = item as RestaurantItem?
        data?.let {
            currentResId = it.resId
            restaurant = RestaurantSnippetData().apply {
                resId = it.resId
                restaurantName = it.resName
                restaurantAddress = it.resLocation
                restaurantLogoUrl = it.logoUrl
                restaurantSnippetType = 4
            }
            // One property-change notification is sent, and only after both fields are set.
            notifyPropertyChanged(516)
        }

    }


    interface RestaurantInteraction {
        fun onRestaurantSelected(restaurantSnippetData: RestaurantSnippetData?)
        fun onResIdSelected(resId: Int)
    }
}
