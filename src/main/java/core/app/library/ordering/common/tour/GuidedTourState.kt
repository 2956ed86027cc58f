package core.app.library.ordering.common.tour

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.resources3.PrefsHelper
import com.zomato.ui.android.tour.models.GuidedTourData
import java.lang.ref.WeakReference

/**
 * Where a guided tour stands; DEFAULT is a tour that has not been started or shown.
 */
enum class GuidedTourState {
    DEFAULT;

    /**
     * Shows the tour bubble (title and subtitle of [data]) below the view it points at, once per
     * tour id: a tour already shown, a gone activity or a view not laid out shows nothing.
     */
    fun initialize(activityRef: WeakReference<Activity>, viewRef: WeakReference<View>, data: GuidedTourData) {
        val activity = activityRef.get() ?: return
        val anchor = viewRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed || !anchor.isAttachedToWindow) return
        val key = "guided_tour_shown_" + (data.id ?: "")
        if (PrefsHelper.getBoolean(key, false)) return
        PrefsHelper.putBoolean(key, true)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xEE000000.toInt())
            data.title?.text?.let { addView(TextView(activity).apply { text = it; setTextColor(0xFFFFFFFF.toInt()) }) }
            data.subtitle?.text?.let { addView(TextView(activity).apply { text = it; setTextColor(0xFFDDDDDD.toInt()) }) }
        }
        val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        content.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor, 0, 0, Gravity.START)
    }
}
