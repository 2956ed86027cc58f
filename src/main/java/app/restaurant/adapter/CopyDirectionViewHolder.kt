/*
 * Holds one row with a title, a location icon and two buttons, looking the views up once at
 * construction. Each button gets its own CopyDirectionClickListener, built with a distinct index
 * and with this holder. Binding code then fills in the text and icon. The interaction callbacks
 * are kept on the holder, which is the object every click listener is handed.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.gallery.interaction.ActionCallbacks
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class CopyDirectionViewHolder(itemView: View, restaurantInteractionListener: ActionCallbacks) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public so that code holding only the view holder can reach the callbacks.
     */
    val interactionListener: ActionCallbacks = restaurantInteractionListener
    val titleView: ZTextView
    val copyButton: ZButton
    val directionButton: ZButton
    val locationIcon: ZImageView

    init {
        titleView = itemView.findViewById(R.id.title)
        copyButton  = itemView.findViewById(R.id.copy_button) as ZButton
        directionButton  = itemView.findViewById(R.id.direction_button) as ZButton
        locationIcon  = itemView.findViewById(R.id.location_icon) as ZImageView
        // Index 0 marks the copy button and index 1 the direction button, so a listener can tell
        // which one was tapped.
        copyButton.setOnClickListener(CopyDirectionClickListener(0, this))
        directionButton.setOnClickListener(CopyDirectionClickListener(1, this))

    }
}
