package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A pill floating over a list: a title over a subtitle. It is shown only while it has data, and a
 * tap hands its action to the [Interaction].
 */
class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onActionItemClick(actionItemData: ActionItemData)
    }

    private var interaction: Interaction? = null
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        visibility = View.GONE
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        title.text = data.title
        subtitle.text = data.subtitle
        subtitle.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val action = data.clickAction
        setOnClickListener(if (action == null) null else OnClickListener { interaction?.onActionItemClick(action) })
        visibility = View.VISIBLE
    }
}
