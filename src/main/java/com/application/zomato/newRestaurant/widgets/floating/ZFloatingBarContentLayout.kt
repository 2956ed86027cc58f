package com.application.zomato.newRestaurant.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Content row of the restaurant page's floating bar: a text with an icon beside it. Taps on the
 * views it is set as click listener of count as taps on the row itself.
 */
class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /** The icon of [parent]: the view itself if it is an icon, else its first icon child. */
    fun getIconView(parent: View): ZIconFontTextView? {
        if (parent is ZIconFontTextView) return parent
        val group = parent as? ViewGroup ?: return null
        for (i in 0 until group.childCount) {
            getIconView(group.getChildAt(i))?.let { return it }
        }
        return null
    }

    override fun onClick(v: View?) {
        performClick()
    }
}
