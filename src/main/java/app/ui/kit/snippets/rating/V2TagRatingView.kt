package app.ui.kit.snippets.rating

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A rounded rating tag: the rating's title with its icon on the right, drawn on the rating's
 * background colour with its border colour. [type] is the rating size the tag is drawn in.
 */
class V2TagRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val type: String? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val titleView = ZTextView(context)
    private val iconView = ZIconFontTextView(context)
    private val pill = GradientDrawable().apply { cornerRadius = 6f * density }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val h = (6 * density).toInt()
        val v = (2 * density).toInt()
        setPadding(h, v, h, v)
        addView(titleView)
        addView(iconView)
        background = pill
    }

    /** The rating shown; null clears the text and icon. */
    var ratingData: V2TagRatingData? = null
        set(value) {
            field = value
            titleView.setTextData(value?.titleData)
            iconView.setIconFontData(value?.iconData, View.GONE)
            pill.setColor(context.getColorFromData(value?.bgColor) ?: 0)
            val border = context.getColorFromData(value?.borderColor)
            pill.setStroke(if (border != null) density.toInt().coerceAtLeast(1) else 0, border ?: 0)
            background = pill
        }
}
