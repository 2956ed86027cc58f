package payments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Click on a row's action view: hands the row's current position to the row's action listener. */
class ActionViewClickListener(private val viewHolder: ActionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            viewHolder.listener.onActionClick(position)
        }
    }
}
