package app.timeline.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders refund timelines (TimelineDataType2) with a full-width TimelineType2VH; the timeline
 * steps' taps go to [interaction].
 */
class TimelineAdapterDelegate(val interaction: TimelineType2VH.Interaction?) :
    BaseItemViewType<TimelineDataType2>(TimelineDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TimelineType2VH(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }
}
