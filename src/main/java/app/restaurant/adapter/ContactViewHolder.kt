/*
 * Looks up the contact row's title, description, two contact buttons, call icon and background
 * image once, when the holder is created. Binding code can then set them without repeated
 * findViewById calls. The holder also keeps the interaction listener, so click listeners such as
 * ContactNumbersClickListener can reach it through the holder.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class ContactViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val descriptionView = itemView.findViewById<ZTextView>(R.id.description)
    val contact1Button = itemView.findViewById<ZButton>(R.id.contact1)
    val callIconView = itemView.findViewById<ZIconFontTextView>(R.id.callIcon)
    val contact2Button = itemView.findViewById<ZButton>(R.id.contact2)
    val backgroundImageView = itemView.findViewById<ZRoundedImageView>(R.id.backgroundImage)
    val restaurantInteraction = restaurantInteractionListener
}
