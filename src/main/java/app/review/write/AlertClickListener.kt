/*
 * Sends a tap on one of the alert's three buttons to the holder's communicator, along with that
 * button's click action from the alert data. The button is picked by the index the listener was
 * built with.
 */
package app.review.write

import android.view.View
import com.zomato.ui.atomiclib.data.AlertData

class AlertClickListener(val buttonIndex: Int, val holder: AlertViewHolder, val data: AlertData): View.OnClickListener {

    companion object {
        // Which of the alert's buttons a listener belongs to
        const val BUTTON_TYPE_POSITIVE = 0
        const val BUTTON_TYPE_NEGATIVE = 1
        const val BUTTON_TYPE_NEUTRAL = 2
    }

    override fun onClick(view: View?) {

        // If the matching action is missing, null is passed on as the click action.
        when(buttonIndex) {
            BUTTON_TYPE_POSITIVE -> holder.communicator.onPositiveClick(data.positiveAction?.clickAction)

            BUTTON_TYPE_NEGATIVE -> holder.communicator.onNegativeClick(data.negativeAction?.clickAction)

            BUTTON_TYPE_NEUTRAL -> holder.communicator.onNeutralClick(data.neutralAction?.clickAction)

            else -> throw NullPointerException()
        }

    }
}
