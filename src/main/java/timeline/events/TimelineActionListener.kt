package timeline.events

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * An icon of a timeline (type 1) row tapped, or a button in one of its steps.
 */
interface TimelineActionListener {
    fun onTimelineType1RightIconClicked(data: ActionItemData?, firstItem: TimelineDataType1?, isLeftIcon: Boolean, rightIconClickableId: String?)

    /** A button among a step's items tapped. */
    fun onTimelineContainerButtonClicked(data: ButtonData?)
}
