/*
 * Looks up a title, two subtitles and a tag in a row and exposes them as a ProPlanViewHolder. Each
 * field has a non-null type, so the layout must contain all four ids or creating the holder
 * throws.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.plan.ProPlanViewHolder
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleSubtitleTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ProPlanViewHolder {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val tag: ZTag = itemView.findViewById(R.id.tag)
}
