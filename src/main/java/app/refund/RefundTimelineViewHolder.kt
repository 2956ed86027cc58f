/*
 * Holds the refund timeline view, looked up once from the item layout, so binding code reaches it
 * through the field instead of repeated lookups.
 */
package app.refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH

/**
 * ViewHolder for Refund Timeline
 */
class RefundTimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val timeline: TimelineType2VH = itemView.findViewById(R.id.refund_timeline_container)
}
