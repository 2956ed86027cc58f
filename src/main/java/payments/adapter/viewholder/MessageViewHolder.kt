package payments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain message row of the legacy list. */
class MessageViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view)
