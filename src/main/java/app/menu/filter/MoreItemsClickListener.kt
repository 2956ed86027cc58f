/*
 * Expands the previous-order list: setting maxLimit to DEFAULT_MAX_LIMIT, which is zero, makes
 * renderItems draw every item with no more row.
 */
package app.menu.filter

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData

internal class MoreItemsClickListener(
    private val holder: PreviousOrderViewHolder,
    private val data: PreviousOrderRailRVData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.maxLimit = PreviousOrderViewHolder.DEFAULT_MAX_LIMIT
        holder.renderItems(data)
    }
}
