/*
 * Caches the title, description and logo views of an offer row at construction. Binding code can
 * then set them directly, without calling findViewById each time a row is recycled.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class OfferViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView
    val descView: ZTextView
    val offerLogoView: ZIconFontTextView
    init {
        titleView = itemView.findViewById(R.id.title)
        descView = itemView.findViewById(R.id.desc)
        // The logo is an icon-font text view, so it shows a font glyph rather than a bitmap.
        offerLogoView = itemView.findViewById(R.id.offerLogoImage1)
    }
}
