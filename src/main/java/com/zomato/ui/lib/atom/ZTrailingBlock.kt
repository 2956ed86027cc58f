/*
 * Inflates its layout once at construction, then on each setData call binds a ZTrailingBlockData
 * onto the inflated child views by id, or hides itself when given null.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTrailingBlockData

/**
 * The small block at the end of a restaurant card (a rating or an offer pill): a title with an
 * optional suffix icon, a subtitle, and a background image or color.
 */
class ZTrailingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching the layout's children to this view is what lets the findViewById lookups in
        // setData find title, title_suffix, subTitle1, bg_image and trailing_block_root.
        View.inflate(context, R.layout.layout_trailing_block, this)
    }

    fun setData(data: ZTrailingBlockData?) {
        if (data == null) {
            // GONE rather than INVISIBLE, so an absent block takes no room in the card.
            visibility = View.GONE
            return
        }
        // Set again on every non-null bind, because an earlier null bind may have hidden this
        // view.
        visibility = View.VISIBLE
        findViewById<ZTextView>(R.id.title).bindTextData(ZTextData.create(33, data.title))
        findViewById<ZIconFontTextView>(R.id.title_suffix).setIconFontData(data.titleSuffixIcon)
        findViewById<ZTextView>(R.id.subTitle1).bindTextData(ZTextData.create(11, data.subtitle1))
        findViewById<ZRoundedImageView>(R.id.bg_image).setImageDataOrHide(data.bgImage)
        val root = findViewById<FrameLayout>(R.id.trailing_block_root)
        // When no color resolves, the background is cleared so a color from an earlier bind does
        // not remain.
        context.getColorFromData(data.bgColor)?.let { root.setBackgroundColor(it) } ?: root.setBackground(null)
    }
}
