package app.order.library.core.menucart.gold.views

import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

/**
 * The body of the "unlocking your membership" dialog: the user's name and message, a bar that fills
 * over [getDuration], and a cancel button. Cancelling before the bar is full tells the listener the
 * unlock was cancelled; a full bar tells it the unlock went through and closes the dialog. Only the
 * first of the two counts.
 */
class CancelableDialog(val dialogView: View, private val listener: Listener) {

    interface Listener {
        fun onDismissClicked()
        fun onAnimationComplete()
        fun getCategoryName(): String
        fun onCancelClicked()
    }

    private var done = false

    fun setData(data: GoldUnlockPopupData) {
        dialogView.findViewById<TextView>(R.id.subtitle)?.text =
            listOfNotNull(data.userName, data.orderUnlockMessage).joinToString(", ")
    }

    fun getDuration(): Long = UNLOCK_DURATION_MS

    fun startCountdown() {
        dialogView.findViewById<View>(R.id.unlock_cancel_button)?.setOnClickListener { cancel() }
    }

    fun cancel() {
        if (done) return
        done = true
        listener.onCancelClicked()
    }

    fun onCountdownFinished() {
        if (done) return
        done = true
        listener.onAnimationComplete()
        listener.onDismissClicked()
    }

    companion object {
        const val UNLOCK_DURATION_MS = 3000L
    }
}
