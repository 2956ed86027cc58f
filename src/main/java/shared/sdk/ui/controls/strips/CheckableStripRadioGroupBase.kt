/*
 * Keeps at most one strip checked by wiring each SushiCheckableStrip child, as it is added, to
 * clear the others once it becomes checked. Children of other types are laid out but never
 * touched.
 */
package shared.sdk.ui.controls.strips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.views.SushiCheckableStrip

/**
 * A vertical group of checkable strips (option rows) of which one at most is checked: checking a
 * strip unchecks the one checked before.
 */
open class CheckableStripRadioGroupBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
        // Covers children added at any time. This replaces any hierarchy listener set earlier.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                val strip = child as? SushiCheckableStrip ?: return
                strip.checkBox.setOnCheckedChangeListener { _, checked ->
                    if (checked) uncheckOthers(strip)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) = Unit
        })
    }

    private fun uncheckOthers(checked: SushiCheckableStrip) {
        for (i in 0 until childCount) {
            val other = getChildAt(i) as? SushiCheckableStrip ?: continue
            // Unchecking re-enters the listener with checked false, which does nothing, so there
            // is no loop. With A checked, checking C clears A and leaves B unchanged.
            if (other !== checked && other.checkBox.isChecked) other.checkBox.isChecked = false
        }
    }
}
