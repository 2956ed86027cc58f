/*
 * Renders one card from a V2ImageTextSnippetDataType40: a stacked image row, top and bottom text
 * blocks, an optional overlay image with a coloured title strip, and an optional separator under
 * the top block. The layout is inflated once in init. setData then looks up each child by id and
 * fills it from the top, bottom and overlay containers. The last non-null data is kept so the
 * card's click listener can pass it to interaction. setupSeparator runs from setData only after
 * the separator view has been made visible.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import app.ui.kit.lib.organisms.snippets.interaction.imagetext.SnippetInteraction
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView

class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: SnippetInteraction? = null
) : CardView(ctx, attrs, defStyle), DataSettable<V2ImageTextSnippetDataType40?> {

    /**
     * Latest data passed to setData. It stays null until the first non-null bind, so a click
     * before then reports null.
     */
    private var snippetData: V2ImageTextSnippetDataType40? = null

    /**
     * Fallback background for the overlay title when the data gives no colour that resolves.
     */
    private val overlayBgColor = Color.parseColor("#3A2777")

    init {
        inflate(context, R.layout.layout_image_text_v2_type_40, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setRadius(resources.getDimension(R.dimen.sushi_spacing_extra))
        // With both flags off, child views may draw outside the card's bounds and padding.
        clipChildren = false
        clipToPadding = false

        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType40Clicked(
                this,
                snippetData
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType40?) {
        // A null bind is ignored: the views keep their previous content and snippetData is not
        // cleared.
        if (data == null) return

        snippetData = data

        findViewById<ZMultipleStackedImageView>(R.id.stackedImageView).setData(data.topContainer)

        val overlayImageUrl = data.overlayContainer?.imageData?.url
        // The overlay image is shown only for a non-blank URL; a null or blank URL, or a missing
        // overlay container, hides it with GONE.
        if (overlayImageUrl.isNullOrBlank()) {
            findViewById<ImageView>(R.id.overlayImage).visibility = View.GONE
        } else {
            // The same id is read here as ZRoundedImageView and elsewhere as ImageView, so the
            // layout's view must be a ZRoundedImageView.
            findViewById<ZRoundedImageView>(R.id.overlayImage).setImageData(
                data.overlayContainer?.imageData
            )
            findViewById<ImageView>(R.id.overlayImage).visibility = View.VISIBLE
        }
        // Each text view gets a ZTextData built from a fixed type number and, for some, a fixed
        // colour resource; a missing container passes null data to setMarkdownOrTextData.
        findViewById<ZTextView>(R.id.top_title).setMarkdownOrTextData(
            ZTextData.create(
                type = 37,
                data = data.topContainer?.titleData
            )
        )
        findViewById<ZTextView>(R.id.top_subtitle).setMarkdownOrTextData(
            ZTextData.create(
                type = 13,
                data = data.topContainer?.subtitleData
            )
        )
        findViewById<ZTextView>(R.id.top_subtitle2).setMarkdownOrTextData(
            ZTextData.create(
                type = 23,
                data = data.topContainer?.subtitle2Data,
                color = R.color.sushi_orange_400
            )
        )
        findViewById<ZTextView>(R.id.bottom_title).setMarkdownOrTextData(
            ZTextData.create(
                type = 13,
                data = data.bottomContainer?.titleData,
                color = R.color.sushi_grey_600
            )
        )
        findViewById<ZTextView>(R.id.bottom_subtitle).setMarkdownOrTextData(
            ZTextData.create(
                type = 23,
                data = data.bottomContainer?.subtitleData
            )
        )
        findViewById<ZTextView>(R.id.bottom_subtitle2).setMarkdownOrTextData(
            ZTextData.create(
                type = 11,
                data = data.bottomContainer?.subtitle2Data,
                color = R.color.sushi_grey_900
            )
        )

        findViewById<ZTextView>(R.id.overlayTitle).setMarkdownOrTextData(
            ZTextData.create(
                type = 21,
                data = data.overlayContainer?.bottomContainer?.titleData,
                color = R.color.sushi_white,
            )
        )

        // When getColorFromData returns null, for example because the overlay or its
        // bottomContainer is missing, overlayBgColor is used instead.
        findViewById<TextView>(R.id.overlayTitle).setBackgroundColor(
            context.getColorFromData(
                data.overlayContainer?.bottomContainer?.bgColor
            ) ?: overlayBgColor
        )

        // A separator config makes the view visible and then styles it; without one the view is
        // set to GONE.
        data.topContainer?.bottomSeparator?.let { separator ->
            findViewById<View>(R.id.topContainerBottomSeparator)?.visibility = View.VISIBLE
            setupSeparator(separator)
        } ?: let {
            findViewById<View>(R.id.topContainerBottomSeparator)?.visibility = View.GONE
        }
    }

    /**
     * Takes a dimension resource id, not pixels: getPixelOffset converts it, and the result goes
     * to CardView's float setCardElevation.
     */
    fun setCardElevation(radius: Int) {
        super.setCardElevation(context.getPixelOffset(radius).toFloat())
    }

    private fun setupSeparator(separator: SnippetConfigSeparator) {
        // "line" maps to separator type 0, "dashed" to type 4
        when (separator.snippetConfigSeparatorType?.type) {
            "line" -> {
                findViewById<ZSeparator>(R.id.topContainerBottomSeparator).setZSeparatorType(0)
            }
            "dashed" -> {
                findViewById<ZSeparator>(R.id.topContainerBottomSeparator).setZSeparatorType(4)
            }
        }
        // The data's colour is used when it resolves; otherwise sushi_grey_200 is used.
        val colorFromData = context.getColorFromData(separator.colorData)
            ?: context.resources.getColor(R.color.sushi_grey_200)
        findViewById<ZSeparator>(R.id.topContainerBottomSeparator).setSeparatorColor(colorFromData)
    }
}
