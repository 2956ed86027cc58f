/*
 * Abstract view holder over a ViewGroup; subclasses must reset themselves and bind group data,
 * either in full or with a string payload.
 */
package app.ui.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GroupViewHolder(
    itemView: ViewGroup
): RecyclerView.ViewHolder(itemView) {
    abstract fun reset()
    abstract fun bindData(
        groupData: Any
    )

    abstract fun bindWithPayload(
        groupData: Any,
        payload: String
    )
}
