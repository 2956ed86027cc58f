/*
 * Row holder for a core feature that shows a title, a subtitle and a circular image, each looked
 * up once at construction. Taps reach the host through RestaurantInteractionListener, which
 * CoreFeatureClickListener calls with the feature's deeplink.
 */
package app.restaurant.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class CoreFeatureViewHolder(
    itemView: View,
    val interactionListener: RestaurantInteractionListener
) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val image: ZCircularImageView = itemView.findViewById(R.id.image)

    interface RestaurantInteractionListener {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink : String?)
    }
}
