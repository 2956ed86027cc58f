package app.menucart.tour

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zomato.ui.android.tour.models.TourData

/**
 * A cart tour's tip: the tour's title and subtitle in a popup under the row it explains; a tap
 * closes it. Nothing shows when the activity is finishing or the row has left the window.
 */
open class CartTourTooltip {
    fun show(activity: Activity, view: View, window: Window, tourData: TourData) {
        if (activity.isFinishing || !view.isAttachedToWindow || window.decorView.windowToken == null) return
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        listOf(tourData.title?.text, tourData.subtitle1?.text).filter { !it.isNullOrBlank() }.forEach {
            content.addView(TextView(activity).apply { text = it; setTextColor(Color.WHITE) })
        }
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#E6333333")))
            isOutsideTouchable = true
            content.setOnClickListener { dismiss() }
            showAsDropDown(view)
        }
    }
}

/** One of the cart tour's tips. */
object OTOFTooltip : CartTourTooltip()

/** One of the cart tour's tips. */
object OFSETooltip : CartTourTooltip()

/** One of the cart tour's tips. */
object OFSESubscribeTooltip : CartTourTooltip()

/** One of the cart tour's tips. */
object DropOffTooltip : CartTourTooltip()
