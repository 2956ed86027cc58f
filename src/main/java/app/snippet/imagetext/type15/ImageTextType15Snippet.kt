/*
 * Binds a V2ImageTextSnippetDataType15 onto an inflated constraint layout: texts, left image or
 * icon font, right and bottom buttons, separators, margins and padding. The constructor wires the
 * two button listeners once; setData then restyles every child on each bind, so a recycled view
 * carries over nothing from its earlier data. Clicks go to the interaction field, which is read
 * only at click time, and they pass whatever snippetData holds then. Order inside setData matters:
 * the left image and icon must be bound before their visibility decides the text start padding.
 */
package app.snippet.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

class ImageTextType15Snippet : ConstraintLayout, DataSettable<V2ImageTextSnippetDataType15?> {

    var snippetData: V2ImageTextSnippetDataType15? = null
    var interaction: ImageTextType15Interaction? = null

    /**
     * Shared listener for both buttons: kind 0 sends the right-action callback and kind 1 the
     * bottom-action one; any other kind does nothing. It reads interaction and snippetData from
     * the snippet on each click, so it never holds stale data.
     */
    internal class ActionClickListener(val kind: Int, val snippet: ImageTextType15Snippet) : OnClickListener {

        override fun onClick(v: View?) {
            when (kind) {
                0 -> snippet.interaction?.onImageTextType15V2RightActionClick(snippet.snippetData)
                1 -> snippet.interaction?.onImageTextType15V2BottomActionClick(snippet.snippetData)
            }
        }
    }

    @JvmOverloads
    constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: ImageTextType15Interaction? = null
    ) : super(ctx, attributeSet, defStyle) {

        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)
        // The snippet fills its parent's width and wraps its own height by default.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The listeners are set before interaction is assigned, which works because they look it
        // up only when clicked.
        findViewById<ZButton>(R.id.rightButton).setOnClickListener(ActionClickListener(0, this))
        findViewById<ZButton>(R.id.bottom_button).setOnClickListener(ActionClickListener(1, this))

        this.interaction = interaction
    }

    /**
     * A null argument returns at once and leaves the previous binding, including snippetData, in
     * place.
     */
    override fun setData(data: V2ImageTextSnippetDataType15?) {

        data?.let {
            snippetData = it

            // The listener is cleared when there is no clickAction, so a reused view does not keep
            // a click from its earlier data.
            if (it.clickAction != null) {
                setOnClickListener {
                    interaction?.onImageTextType15V2ActionClick(snippetData)
                }
            } else {
                setOnClickListener(null)
            }

            this.setMarginsFromResources(
                it.layoutConfig?.marginStart,
                it.layoutConfig?.marginTop,
                it.layoutConfig?.marginEnd,
                it.layoutConfig?.marginBottom
            )

            // Each padding side whose layoutConfig value is missing falls back to dimen_0.
            setPadding(
                getPixelOffset(context, it.layoutConfig?.paddingStart ?: R.dimen.dimen_0),
                getPixelOffset(context, it.layoutConfig?.paddingTop ?: R.dimen.dimen_0),
                getPixelOffset(context, it.layoutConfig?.paddingEnd ?: R.dimen.dimen_0),
                getPixelOffset(context, it.layoutConfig?.paddingBottom ?: R.dimen.dimen_0)
            )

            findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(
                ZTextData.create(
                    type = 23,
                    data = it.titleData
                )
            )

            findViewById<ZTextView>(R.id.subtitle1).setMarkdownOrTextData(
                ZTextData.create(
                    type = 22,
                    data = it.subtitleData,
                    color = R.color.sushi_grey_600
                )
            )

            findViewById<ZTextView>(R.id.subtitle2).setMarkdownOrTextData(
                ZTextData.create(
                    type = 23,
                    data = it.subtitle2Data,
                    color = R.color.sushi_blue_500
                )
            )

            findViewById<ZButton>(R.id.bottom_button).setButtonData(it.bottomButton)

            // Only an "underlined" bottom button gets the larger mini bottom margin; every other
            // type, or no button at all, gets femto.
            if (it.bottomButton?.type == "underlined")
                findViewById<ZButton>(R.id.bottom_button).setMarginsFromResources(
                    bottom = R.dimen.sushi_spacing_mini
                )
            else
                findViewById<ZButton>(R.id.bottom_button).setMarginsFromResources(
                    bottom = R.dimen.sushi_spacing_femto
                )

            findViewById<ZRoundedImageView>(R.id.leftImage).setImageData(
                it.leftImageData
            )

            // The icon font is shown only for a non-empty icon code; its colour falls back to
            // sushi_blue_500 when getColorFromData gives null.
            if (!it.leftIconData?.code.isNullOrEmpty()) {
                findViewById<ZIconFontTextView>(R.id.iconFont).apply {
                    visibility = View.VISIBLE
                    text = it.leftIconData?.code
                    setTextColor(getColorFromData(context, it.leftIconData?.color) ?: ContextCompat.getColor(context, R.color.sushi_blue_500))
                }
            } else findViewById<ZIconFontTextView>(R.id.iconFont).visibility = View.GONE

            findViewById<ZButton>(R.id.rightButton).setButtonData(it.button)

            // This check relies on setImageData and the icon branch above having already set both
            // visibilities for this bind. When neither is shown, the title and first subtitle
            // start at zero, so the text sits flush to the left edge.
            if (findViewById<ZRoundedImageView>(R.id.leftImage).visibility == View.GONE &&
                findViewById<ZIconFontTextView>(R.id.iconFont).visibility == View.GONE) {
                findViewById<ZTextView>(R.id.title).apply {
                    setPadding(
                        getPixelOffset(context, R.dimen.dimen_0),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }

                findViewById<ZTextView>(R.id.subtitle1).apply {
                    setPadding(
                        getPixelOffset(context, R.dimen.dimen_0),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
            } else {
                // textStartingPadding from the data is used as a raw pixel value, while the
                // fallback converts the sushi_spacing_base resource to pixels.
                val textStartingPadding = snippetData?.textStartingPadding ?: getPixelOffset(context, R.dimen.sushi_spacing_base)

                findViewById<ZTextView>(R.id.title).apply {
                    setPadding(
                        textStartingPadding,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }

                findViewById<ZTextView>(R.id.subtitle1).apply {
                    setPadding(
                        textStartingPadding,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
            }

            // The separator lookups use safe calls, so a layout without these ids is simply
            // skipped.
            if (it.shouldShowBottomSeparator == true) findViewById<ZSeparator>(R.id.bottom_separator)?.visibility = View.VISIBLE
            else findViewById<ZSeparator>(R.id.bottom_separator)?.visibility = View.GONE

            // A visible top separator pushes the top row down by sushi_spacing_base; without one,
            // the row keeps only the femto gap.
            if (it.shouldShowTopSeparator == true) {
                findViewById<ZSeparator>(R.id.top_separator)?.visibility = View.VISIBLE
                setupMarginForTopSeparator(getPixelOffset(context, R.dimen.sushi_spacing_base))
            }
            else {
                findViewById<ZSeparator>(R.id.top_separator)?.visibility = View.GONE
                setupMarginForTopSeparator(getPixelOffset(context, R.dimen.sushi_spacing_femto))
            }

            // The set is cloned from the live layout, so every other constraint keeps its current
            // state and only the left image's vertical anchors change.
            ConstraintSet().let { constraint ->
                constraint.clone(this)

                val leftImageResId = R.id.leftImage
                // Top gravity keeps only the top anchor; otherwise the image is centred between the barriers
                constraint.clear(leftImageResId, ConstraintSet.BOTTOM)
                if (snippetData?.leftImageGravity == Gravity.TOP) constraint.connect(
                    leftImageResId,
                    ConstraintSet.TOP,
                    R.id.topBarrier,
                    ConstraintSet.BOTTOM,
                    0
                )
                else {
                    constraint.connect(
                        leftImageResId,
                        ConstraintSet.BOTTOM,
                        R.id.imageViewsBottomBarrier,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    constraint.connect(
                        leftImageResId,
                        ConstraintSet.TOP,
                        R.id.topBarrier,
                        ConstraintSet.BOTTOM,
                        0
                    )
                }
                // Applying the set writes the edited constraints back onto this layout's children.
                constraint.applyTo(this)
            }
        }
    }

    /**
     * Sets only the top margin, to the given pixel value, on the title, right container, left
     * image and icon font, leaving their other margins unchanged; each lookup is null-safe, so a
     * missing view is skipped.
     */
    private fun setupMarginForTopSeparator(topMargin: Int) {
        findViewById<ZTextView>(R.id.title)?.let {
            it.setMargins(top = topMargin)
        }
        findViewById<LinearLayout>(R.id.rightContainer)?.let {
            it.setMargins(top = topMargin)
        }
        findViewById<ZRoundedImageView>(R.id.leftImage)?.let {
            it.setMargins(top = topMargin)
        }
        findViewById<ZIconFontTextView>(R.id.iconFont)?.let {
            it.setMargins(top = topMargin)
        }
    }
}
