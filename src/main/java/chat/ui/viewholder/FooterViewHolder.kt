/*
 * Plain view holder for a footer row; it does no binding of its own.
 */
package chat.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
