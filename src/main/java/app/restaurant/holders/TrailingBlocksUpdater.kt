/*
 * Runnable that redraws the basic-info holder's trailing blocks from the renderer data's header.
 * It passes the true flag, whereas ShakeAnimatorListener passes false.
 */
package app.restaurant.holders

import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ZTrailingBlockData

class TrailingBlocksUpdater(
    private val holder: RestaurantBasicInfoViewHolder,
    private val rendererData: RestaurantBasicInfoRendererData
) : Runnable {
    override fun run() {
        // Missing header data at any level passes a null list and a count of 0.
        holder.updateTrailingBlocks(
            rendererData.restaurantBasicInfoData?.headerData?.data?.trailingBlocks as ArrayList<ZTrailingBlockData>?,
            true,
            rendererData.restaurantBasicInfoData?.headerData?.data?.trailingBlocks?.size ?: 0
        )
    }
}
