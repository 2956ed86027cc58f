/*
 * Routes each click to callCallTableBooking on the TimingsViewHolder's restaurantInteraction; the
 * clicked view plays no part in the call.
 */
package app.restaurant.adapter

import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData

class TableBookingClickListener(@Suppress("unused") data: TableBookingItemRendererData?, val viewHolder: TimingsViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.restaurantInteraction.callCallTableBooking()
    }
}
