/*
 * Base contract that a list screen implements so that a presenter can drive it. It toggles
 * loading, shows one data item, a promo or tags, reports an empty state and takes start and stop
 * hooks.
 */
package app.restaurant.callbacks

import app.restaurant.items.ListItemModel
import app.restaurant.sections.RestaurantSectionsViewModel
import com.application.zomato.review.display.model.SearchableTag

interface ListBaseCallbacks {
    fun setLoading(loading: Boolean)

    fun showDataItem(dataItemModel: ListItemModel?)

    fun onStart2()

    fun showPromo(promo: RestaurantSectionsViewModel)

    fun showTags(tags: ArrayList<SearchableTag?>)

    fun onTypeChanged(type: String?)

    fun onNoContent()

    fun onStop2()
}
