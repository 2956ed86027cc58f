package payments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A legacy list row with one action view (add a bank, remove an item); [listener] gets the action. */
class ActionViewHolder(@JvmField val view: View, @JvmField val listener: ActionClickListener) : RecyclerView.ViewHolder(view) {

    /** Handles the row's action for the row at [position]; true when handled. */
    interface ActionClickListener {
        fun onActionClick(position: Int): Boolean
    }
}
