/*
 * Rebuilds its children on every setRatingData call, one view per item that createItemView can
 * draw. The item type picks the view: a ZTag for tags, or a ZTextView for the text-based types,
 * which may get a rounded coloured background. Items with no usable text add no view, and the row
 * hides itself when nothing was added.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setRoundedBackground

/**
 * A row of rating items as the server sends them: tags (star ratings are tags too), text ratings,
 * blocks and v2 tags, side by side. Items of an unknown type are left out.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows [items]; [ratingSize] "large" uses the larger text, anything else the regular one. */
    fun setRatingData(items: List<RatingSnippetItemData>?, ratingSize: String? = null) {
        // Clearing first keeps repeated binds from stacking old rating views.
        removeAllViews()
        // The value is passed to ZTextView.setTextViewType.
        val textType = if (ratingSize.equals("large", ignoreCase = true)) 24 else 22
        val spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro)
        items.orEmpty().forEach { item ->
            val view = createItemView(item.ratingData, textType) ?: return@forEach
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // childCount counts only views already added, so a skipped item leaves no gap.
            // Example: items [empty text, tag] give the tag no start margin.
            if (childCount > 0) params.marginStart = spacing
            addView(view, params)
        }
        // Hidden when every item was skipped or the list was null or empty.
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * A TagData always yields a view. The other types yield null when their text is empty.
     */
    private fun createItemView(data: Any?, textType: Int): View? = when (data) {
        is TagData -> ZTag(context).also { it.setTagData(data) }
        is TextRatingItemData -> textView(joinTexts(data.title, data.subtitle), textType, data.title)
        is BlockRatingItemData -> textView(data.titleData?.text, textType, data.titleData)?.also { view ->
            context.getColorFromData(data.blockColor)?.let {
                // The block colour is applied only when getColorFromData resolves one; otherwise
                // no background is set.
                view.setRoundedBackground(it, getPixelOffset(context, R.dimen.sushi_spacing_nano).toFloat())
            }
        }
        is V2TagRatingData -> textView(joinTexts(data.titleData, data.subtitleData), textType, data.titleData)?.also { view ->
            context.getColorFromData(data.bgColor)?.let {
                view.setRoundedBackground(it, getPixelOffset(context, R.dimen.sushi_spacing_nano).toFloat())
            }
        }
        else -> null
    }

    /**
     * Empty parts are dropped. Example: "4.2" and "" give "4.2", and two nulls give null, so no
     * view is made.
     */
    private fun joinTexts(first: TextData?, second: TextData?): String? =
        listOfNotNull(first?.text, second?.text).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { null }

    private fun textView(text: String?, textType: Int, colorSource: TextData?): ZTextView? {
        if (text.isNullOrEmpty()) return null
        val view = ZTextView(context)
        view.setTextViewType(textType)
        view.text = text
        // The text colour comes from the title's data; when it resolves to nothing, ZTextView
        // keeps its own colour.
        context.getColorFromData(colorSource?.color)?.let { view.setTextColor(it) }
        return view
    }

    /** Shows one rating (or hides this view when there is none). */
    fun setRatingSnippetItemWithVisibility(data: RatingSnippetItemData?) {
        if (data == null) {
            visibility = android.view.View.GONE
            return
        }
        visibility = android.view.View.VISIBLE
        // This can still end up hidden when the item produces no view.
        setRatingData(listOf(data))
    }
}
