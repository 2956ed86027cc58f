/*
 * Abstract view holder base that adds nothing beyond wrapping itemView.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView)
