package app.menucart.callbacks2

import app.menucart.state.OrderNote
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

interface MenuCartInitializer {
    /**
     * Results arrive through callback, not a return value. The recommendations callback is
     * optional.
     */
    fun initMenuCart(
        model: MenuCartInitModel,
        action: String,
        headers: Map<String, String?>?,
        goldState: GoldState,
        savedCartIdentifier: SavedCartIdentifier?,
        callback: MenuCartInitCallback,
        recommendationsCallback: f.b.g.g.p.a<RecommendedItemsResponse>?
    )

    /**
     * The saved cart identifier may be null, and so may the returned note.
     */
    fun getOrderNote(model: MenuCartInitModel, identifier: SavedCartIdentifier?): OrderNote?

    fun fetchRecommendedItems(
        model: MenuCartInitModel?,
        headers: Map<String, String?>?,
        callback: f.b.g.g.p.a<RecommendedItemsResponse>
    )

    fun onMenuCartError(message: String)
}
