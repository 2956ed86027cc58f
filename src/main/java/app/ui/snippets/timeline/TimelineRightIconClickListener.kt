package app.ui.snippets.timeline

import android.view.View

/**
 * The right icon of a timeline tapped: the timeline expands or collapses and the listener is told,
 * with the icon's click action and the page tag.
 */
class TimelineRightIconClickListener(private val view: TimelineView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.toggle()
        val data = view.data
        view.interaction?.onTimelineType1RightIconClicked(data?.rightIcon?.clickAction, data, false, view.pageTag)
    }
}
