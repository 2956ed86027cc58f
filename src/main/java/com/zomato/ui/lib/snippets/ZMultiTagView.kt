/*
 * Builds a run of ZTag views from MultiTagData, laid out as a row or a column, with an optional
 * icon-font delimiter between neighbouring tags. Each call to setMultiTagDataWithVisibility
 * rebuilds the children from scratch, so the same view can be bound again and again.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import common.base.helpers.utils.iconFontFor

/**
 * A row (or, with orientation "vertical", a column) of tags with the data's delimiter icon between
 * neighbouring tags.
 */
class ZMultiTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows [data]'s tags; hides the view when there is no tag to show. */
    fun setMultiTagDataWithVisibility(data: MultiTagData?) {
        // Clearing first lets a reused view be rebound without stacking old tags; null or empty
        // data leaves it empty and gone.
        removeAllViews()
        val tags = data?.tagDataList.orEmpty()
        if (tags.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Any other orientation value, null included, gives a horizontal row.
        orientation = if (data?.orientation.equals("vertical", ignoreCase = true)) VERTICAL else HORIZONTAL
        val spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro)
        tags.forEachIndexed { index, tagData ->
            if (index > 0) {
                // Delimiters go only before the second and later tags, so three tags get two; with
                // no icon code the tags sit side by side with no gap.
                data?.iconData?.code?.let { code ->
                    val delimiter = ZIconFontTextView(context)
                    delimiter.text = code.iconFontFor()
                    // The colour is set only when the data resolves to one; otherwise the icon
                    // keeps its default text colour.
                    context.getColorFromData(data.iconData.color)?.let { delimiter.setTextColor(it) }
                    addView(delimiter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        marginStart = spacing
                        marginEnd = spacing
                    })
                }
            }
            val tag = ZTag(context)
            tag.setTagData(tagData)
            addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
