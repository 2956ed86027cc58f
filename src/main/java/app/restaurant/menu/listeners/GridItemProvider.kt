/*
 * Gives the grid layout manager the review adapter's item at a position. It returns null when
 * there is no adapter or the item is not UniversalRvData.
 */
package app.restaurant.menu.listeners

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(private val activity: ResMenuCartActivity) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = activity.reviewAdapter?.getItem(position) as? UniversalRvData
}
