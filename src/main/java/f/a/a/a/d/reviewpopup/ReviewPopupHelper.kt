/*
 * Shows a non-cancelable alert dialog built from AlertData in the write-review popup layout, and
 * parses JSON strings into string maps. showReviewPopup inflates the layout, binds the data
 * through an AlertViewHolder, shows the dialog and then sets its window width to a fraction of the
 * screen width. A private listener handles button taps: it dismisses the dialog first, then runs
 * the matching callback. Neutral passes the tapped action to the item callback, negative runs the
 * secondary callback and positive runs the primary one.
 */
package f.a.a.a.d.reviewpopup

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.WindowManager
import app.http.GsonHelper
import app.review.write.AlertCommunicator
import app.review.write.AlertViewHolder
import app.ui.utils.setWindowBackgroundColor
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ReviewPopupHelper {
    val greyDefaultData = ColorData("grey", "500")
    val grey500Data = ColorData("grey", "500")
    val white200Data = ColorData("white", "200")

    /**
     * Returns a new empty LinkedHashMap for null input or when parsing throws. The exception is
     * logged, not rethrown.
     */
    fun parseMap(string: String?): MutableMap<String, String> {
        if (string != null) {
            try {
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                return GsonHelper.gson.fromJson<HashMap<String, String>>(string, type) as MutableMap<String, String>
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
        return LinkedHashMap<String, String>()
    }

    fun showReviewPopup(
        activity: Activity,
        alertData: AlertData,

        onItemClick: ((ActionItemData) -> Unit)? = null,
        onPrimary: (() -> Unit)? = null,
        onSecondary: (() -> Unit)? = null
    ) {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.write_review_popup, null, false)
        val dialog = AlertDialog.Builder(activity).apply {
            setView(view)
        }.create()

        // 0 = transparent window background
        dialog.window?.let { setWindowBackgroundColor(0, it) }

        // Callbacks are passed in the order item, primary, secondary, which matches the listener's
        // parameters, so a positive tap runs onPrimary.
        val actionListener = PopupActionListener(dialog, onItemClick, onPrimary, onSecondary)

        val alertViewHolder = AlertViewHolder(view, actionListener)
        dialog.setCancelable(false)
        alertViewHolder.bindAlert(alertData)
        dialog.show()

        // The width is applied after show(). The params are copied from the window's current
        // attributes so that only the width changes.
        val wlp = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
        }
        // The product is truncated by toInt. For example, a ratio of 0.9 on a 1080 px screen gives
        // 972 px.
        wlp.width = (ViewUtils.getScreenWidth() * WriteReviewFragment.DIALOG_WIDTH_RATIO).toInt()
        dialog.run {
            window?.attributes = wlp
        }
    }

    private class PopupActionListener(
        private val dialog: AlertDialog,
        private val onItem: ((ActionItemData) -> Unit)?,
        private val onPrimary: (() -> Unit)?,
        private val onSecondary: (() -> Unit)?
    ) : AlertCommunicator {
        override fun onNeutralClick(data: ActionItemData?) {
            dialog.dismiss()
            // The item callback runs only for non-null data. A null tap just dismisses the dialog.
            data?.let { onItem?.invoke(it) }
        }

        override fun onNegativeClick(data: ActionItemData?) {
            dialog.dismiss()
            onSecondary?.invoke()
        }

        override fun onPositiveClick(data: ActionItemData?) {
            dialog.dismiss()
            onPrimary?.invoke()
        }
    }
}
