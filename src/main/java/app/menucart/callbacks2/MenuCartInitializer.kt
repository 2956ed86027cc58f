/*
 * Contract for starting a menu cart from a MenuCartInitModel. initMenuCart takes a
 * MenuCartInitCallback for the menu result and a separate ApiCallback for recommendations, and
 * fetchRecommendedItems accepts that same kind of callback on its own. getOrderNote answers
 * synchronously, returning an optional note for the model and saved cart identifier.
 */
package app.menucart.callbacks2

import app.menucart.state.OrderNote
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import f.b.g.g.livedata.ApiCallback

interface MenuCartInitializer {
    fun initMenuCart(
        model: MenuCartInitModel,
        menuResponsePostbackParams: String?,
        locationParams: Map<String, String>,
        goldState: GoldState?,
        cartIdentifier: SavedCartIdentifier?,
        callback: MenuCartInitCallback,
        recommendationCallback: ApiCallback<RecommendedItemsResponse?>
    )

    fun getOrderNote(model: MenuCartInitModel, cartIdentifier: SavedCartIdentifier?): OrderNote?

    fun fetchRecommendedItems(
        model: MenuCartInitModel,
        locationParams: Map<String, String>,
        recommendationCallback: ApiCallback<RecommendedItemsResponse?>
    )

    /** Called once the menu request has returned: ends its trace and starts the parsing one. */
    fun onMenuCartError(resId: String)
}
