package app.menu.filter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows the veg filter's one-time tip in a small popup under the filter's row; a tap anywhere
 * closes it. Skipped when the row has left the window by the time it runs.
 */
class MenuFilterTooltipTask(private val anchor: View, private val text: String) : Runnable {
    override fun run() {
        if (!anchor.isAttachedToWindow) return
        val context = anchor.context
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply {
            this.text = this@MenuFilterTooltipTask.text
            setTextColor(Color.WHITE)
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#E6333333")))
            isOutsideTouchable = true
            textView.setOnClickListener { dismiss() }
            showAsDropDown(anchor)
        }
    }
}
