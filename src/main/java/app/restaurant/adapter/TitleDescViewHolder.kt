/*
 * Caches the title and body text views of a simple two-line row, so binding code can fill them
 * directly.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleDescViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView
    val textView: ZTextView
    init {
        titleView = itemView.findViewById(R.id.title)
        textView = itemView.findViewById(R.id.text)
    }
}
