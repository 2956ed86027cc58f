/*
 * Builds a small tag with an optional icon-font glyph, a text label and a subtitle inside a
 * vertical LinearLayout. The constructor inflates the child views. The static bindTagData then
 * finds each child by id and sets its layout params, colors, text, icon visibility, gradient
 * background and subtitle from TagData. A null TagData changes nothing, so whatever was bound
 * earlier stays on screen.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.lib.R

class ZUniversalTagView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleInt: Int = 0
) : LinearLayout(
    ctx,
    attrs,
    defStyleAttrs,
    defStyleInt
) {

    init {
        View.inflate(context, R.layout.universal_tag_view, this)
        // These params are set in init, so they replace any that came from XML and keep the tag
        // wrap-content until a parent assigns new ones.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
    }

    companion object {
        /**
         * The orientation parameter defaults to 1, which is LinearLayout.VERTICAL; any value other
         * than HORIZONTAL (0) takes the vertical branch. The visibility parameter is used only for
         * the subtitle.
         */
        @JvmStatic
        @JvmOverloads
        fun bindTagData(ref: ZUniversalTagView, data: TagData?, visibility: Int = GONE, orientation: Int = 1) = if (data != null) {
            // In horizontal mode the label and title container sit side by side at full height,
            // and the label gets a trailing spacing_mini margin.
            if(orientation == LinearLayout.HORIZONTAL) {
                ref.findViewById<LinearLayout>(R.id.containerView).orientation = LinearLayout.HORIZONTAL
                val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                lp.marginEnd = ref.resources.getDimension(R.dimen.sushi_spacing_mini).toInt()
                ref.findViewById<ZTextView>(R.id.tagViewText).layoutParams = lp
                ref.findViewById<LinearLayout>(R.id.titleContainer).layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            } else {
                ref.findViewById<LinearLayout>(R.id.containerView).orientation = LinearLayout.VERTICAL
                // In vertical mode the label stretches to the full width above the title
                // container.
                ref.findViewById<ZTextView>(R.id.tagViewText).layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                ref.findViewById<LinearLayout>(R.id.titleContainer).layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            // Falls back to white when the tag text has no color or getColorFromData returns null.
            ref.findViewById<ZTextView>(R.id.tagViewText).setTextColor(ref.context.getColorFromData(data.tagText?.color) ?: ContextCompat.getColor(ref.context, R.color.sushi_white))
            ref.findViewById<ZTextView>(R.id.tagViewText).text = data.tagText?.text
            ref.findViewById<ZTextView>(R.id.tagViewText).setTextViewType(32)
            // The icon is shown only for a non-empty prefix code. setTextColor returns Unit, which
            // is non-null, so the run branch hides the icon only when the code is null or empty.
            data.tagText?.prefixIcon?.code.takeIf { !it.isNullOrEmpty() }?.let {
                ref.findViewById<ZIconFontTextView>(R.id.tagViewIcon).visibility = VISIBLE
                ref.findViewById<ZIconFontTextView>(R.id.tagViewIcon).text = it
                ref.findViewById<ZIconFontTextView>(R.id.tagViewIcon).setTextColor(ref.context.getColorFromData(data.tagText?.color) ?: ContextCompat.getColor(ref.context, R.color.sushi_white) )
            } ?: run {
                ref.findViewById<ZIconFontTextView>(R.id.tagViewIcon).visibility = GONE
            }

            // On screens of 400 dpi or lower the icon shrinks to dimen_11. COMPLEX_UNIT_PX keeps
            // the already converted pixel value from being scaled again.
            if (ref.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400)
                ref.findViewById<ZIconFontTextView>(R.id.tagViewIcon).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ref.resources.getDimension(R.dimen.dimen_11)
                )
            data.gradientColorData?.let {
                // This writes into the caller's gradient data, so the size_6 radius in pixels is
                // used by the background drawn next.
                it.cornerRadius = ref.findViewById<LinearLayout>(R.id.containerView).context.getPixelOffset(R.dimen.size_6).toFloat()
            }
            ref.findViewById<LinearLayout>(R.id.containerView).setGradientBackground(data.gradientColorData, cornerRadiusRes = R.dimen.size_6)
            // The subtitle is bound as text type 11 in white, and the caller's visibility, GONE by
            // default, is passed along with it.
            ref.findViewById<ZTextView>(R.id.subtitle).bindTextData(
                ZTextData.Companion.create(
                    11,
                    data.subtitle,
                    color = R.color.sushi_white
                ), visibility, null)
        } else{
            //Do Nothing
        }

    }
}
