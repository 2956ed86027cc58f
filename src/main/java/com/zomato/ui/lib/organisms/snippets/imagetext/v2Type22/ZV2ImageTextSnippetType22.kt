/*
 * Renders a card snippet from a ZV2ImageTextSnippetDataType22 model. The init block inflates the
 * layout and applies fixed card styling once. setData then fills the text, icon, image and tag
 * views, and shows or hides the tags, gradient and toggle sections depending on whether their data
 * is present. Taps on the card go to a ZV2ImageTextSnippetType22ClickListener built around this
 * view, while toggle events go to the optional clickListener through ToggleHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import app.recycler.decor.TagViewFactory
import app.recycler.decor.ToggleHelper
import app.snippet.callbacks.ToggleCallback
import app.ui.kit.lib.organisms.snippets.imagetext.type22.ZV2ImageTextSnippetType22ClickListener
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataAndRatio
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextDataWithLimits
import com.zomato.ui.lib.R
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_22.view.*

class ZV2ImageTextSnippetType22 @JvmOverloads constructor(context: Context,
                                                          attributeSet: AttributeSet? = null,
                                                          defStyleAttr: Int = 0,
                                                          val clickListener: SnippetClickListener? = null
) : CardView(context, attributeSet, defStyleAttr), DataSettable<ZV2ImageTextSnippetDataType22?> {

    // Holds the last model passed to setData, even when that model is null; it is public so code
    // holding this view can read what is bound.
    var currentData: ZV2ImageTextSnippetDataType22? = null


    // These dimensions are read from resources on first use, which happens in init; spacingPico
    // stays a Float because cardElevation takes a Float.
    private val spacingBase: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingExtra: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico: Float by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }



    // Because this interface extends ToggleCallback, a non-null clickListener always passes the
    // ToggleCallback cast in setData.
    interface SnippetClickListener : ToggleCallback{
        fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    }

    // This styling runs once per view. setData never touches the elevation, radius, padding or the
    // two container backgrounds, so rebinding keeps them.
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)
        cardElevation = spacingPico
        radius = spacingExtra.toFloat()
        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        // Both the left container and the toggle container get white fills; the toggle container
        // also gets a white stroke of the small stroke width.
        setRoundedBackgroundView(left_container, ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base))
        setStrokedBackground(toggleButtonContainer, ContextCompat.getColor(context, R.color.sushi_white),ContextCompat.getColor(context, R.color.sushi_white),resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))

        // The whole card is the click target, and the listener is given this view rather than the
        // data.
        setOnClickListener(
            ZV2ImageTextSnippetType22ClickListener(this))
    }

    // A null model is stored in currentData but skips all binding, so the views keep whatever an
    // earlier call set.
    override fun setData(data: ZV2ImageTextSnippetDataType22?) {
        currentData = data
        data?.let {
            setMarginsFromConfig(it.marginLayoutConfig)
            title.setTextDataWithLimits(data.titleData)
            subtitle.setTextDataWithLimits(data.subtitleData)
            subtitle2.setTextDataWithLimits(data.subtitle2Data)
            subtitle3.setTextDataWithLimits(data.subtitle3Data)
            subtitle4.setTextDataWithLimits(data.subtitle4Data)
            subtitle5.setTextDataWithLimits(data.subtitle5Data)
            subtitleIcon.setIconFontData(data.subtitleIcon)
            subtitle2Icon.setIconFontData(data.subtitle2Icon)
            subtitle3Icon.setIconFontData(data.subtitle3Icon)
            subtitle5Icon.setIconFontData(data.subtitle5Icon)
            image.setImageDataAndRatio(data.imageData)
            top_left_tag.setTagData(
                data.tagData
            )

            // A null list and an empty list both hide the flex box; only a non-empty list shows it
            // and passes the tags to TagViewFactory.
            data.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                tagsFlexBox.visibility = View.VISIBLE
                TagViewFactory.addTags(
                    tagsFlexBox,
                    tags,
                    2
                )
            } ?: run {
                tagsFlexBox.visibility = View.GONE
            }

            data.gradientColorData?.let { gradientColorData ->
                gradientColorData.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
                gradientView.visibility = View.VISIBLE
                gradientView.background = gradientColorData.getLinearGradientColorDrawable(context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            } ?: run {
                gradientView.visibility = View.GONE
            }

            // The lambda parameter shadows the outer data, so uniqueId below is the toggle
            // button's id, not the snippet's.
            data.rightToggleButton?.let { data ->
                toggleButtonContainer.visibility = View.VISIBLE
                // A null clickListener passes a null callback; the text size is the pixel offset
                // of sushi_textsize_100 converted to a Float.
                ToggleHelper.setupToggle(toggleButton, data, clickListener as? ToggleCallback, data.uniqueId,
                    context?.getPixelOffset(R.dimen.sushi_textsize_100)?.toFloat()
                )
            }?:run {
                toggleButtonContainer.visibility = View.GONE
            }

        }
    }
}
