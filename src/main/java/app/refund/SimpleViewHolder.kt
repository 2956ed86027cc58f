package app.refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple ViewHolder representation
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
