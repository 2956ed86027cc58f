package app.ui.snippets.timeline

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem

/** A button among a timeline step's items tapped: the timeline's listener gets that button. */
class TimelineItemClickListener(
    private val item: TimelineItem,
    private val stepItems: LinearLayout?,
    private val view: TimelineView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onTimelineContainerButtonClicked(item.item as? ButtonData)
    }
}
