package app.ui.imagetext.snippets

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.AndroidUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The plain row views the side menu renderers build: a full-width horizontal row, a text cell
 * in it, and a tap that runs the row's action item in the row's screen.
 */
internal object DrawerRowViews {

    fun row(parent: ViewGroup): LinearLayout {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return row
    }

    fun text(row: LinearLayout, weight: Float): TextView {
        val text = TextView(row.context)
        text.layoutParams = LinearLayout.LayoutParams(
            if (weight > 0f) 0 else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            weight
        )
        row.addView(text)
        return text
    }

    /** A row without an action takes no taps. */
    fun setAction(row: android.view.View, action: ActionItemData?) {
        if (action == null) {
            row.setOnClickListener(null)
            row.isClickable = false
            return
        }
        row.setOnClickListener {
            AndroidUtils.handleActionItemData(action, it.context as? Activity, it.context)
        }
    }
}
