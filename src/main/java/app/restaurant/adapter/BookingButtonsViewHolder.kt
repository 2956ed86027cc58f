package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl

/** The table-booking row's buttons; its book button (ButtonClickListener) starts table booking through [bookButton]. */
class BookingButtonsViewHolder(itemView: View, val bookButton: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView)
