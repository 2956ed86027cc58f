package app.review.write

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Receives the alert's button clicks with the clicked button's action (which may be null). */
interface AlertCommunicator {
    fun onPositiveClick(action: ActionItemData?)

    fun onNegativeClick(action: ActionItemData?)

    fun onNeutralClick(action: ActionItemData?)
}
