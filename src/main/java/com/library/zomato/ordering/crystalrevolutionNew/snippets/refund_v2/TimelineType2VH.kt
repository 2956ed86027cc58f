package com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The refund timeline block: a header (title and subtitle), the timeline's steps (each step's
 * vertical subtitles, one line each) and a footer line. A collapsible block toggles its steps when
 * the header is tapped; [TimelineDataType2.isExpanded] keeps the state.
 */
class TimelineType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What a screen holding this block listens to (the crystal page's interaction provider). */
    interface Interaction

    private val headerTitle = TextView(context)
    private val headerSubtitle = TextView(context)
    private val content = LinearLayout(context).apply { orientation = VERTICAL }
    private val footer = TextView(context)

    private var currentData: TimelineDataType2? = null

    init {
        orientation = VERTICAL
        addView(headerTitle)
        addView(headerSubtitle)
        addView(content)
        addView(footer)
        headerTitle.setOnClickListener { toggle() }
    }

    fun setData(data: TimelineDataType2?) {
        currentData = data
        bindText(headerTitle, data?.header?.title?.text)
        bindText(headerSubtitle, data?.header?.subtitle1?.text)
        bindText(footer, data?.footer?.subtitle1?.text)
        content.removeAllViews()
        data?.content?.timeline?.forEach { step ->
            step.verticalSubtitles?.forEach { line ->
                content.addView(TextView(context).apply { text = line.text })
            }
        }
        content.visibility = if (data?.isExpanded == false) View.GONE else View.VISIBLE
    }

    private fun toggle() {
        val data = currentData ?: return
        if (data.isCollapsible != true) return
        val expanded = data.isExpanded != false
        data.isExpanded = !expanded
        content.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    private fun bindText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
