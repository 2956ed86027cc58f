/*
 * Exposes the single title text view of a row; the layout must contain a view with id title.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
}
