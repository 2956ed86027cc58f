package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/** Sends a tap on the add-ons button to the holder's listener, with the holder's current position. */
class AddOnsCollapsibleClickListener(
    private val holder: AddOnsCollapsibleViewHolder,
    private val item: AddOnsCollapsibleData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        // A holder no longer in the list has no position to report.
        if (position != RecyclerView.NO_POSITION) {
            holder.interaction?.onAddOnsCollapsibleClicked(position, item)
        }
    }
}
