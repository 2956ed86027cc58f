package design.system.atomic.core.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A tappable part of a snippet whose impression events can be turned off on their own.
 */
interface ImpressionTrackable {
    val clickAction: ActionItemData?
        get() = null

    fun disableImpressionTracking(): Boolean
}
