/*
 * Plain view holder for a placeholder row; it does no binding.
 */
package chat.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
