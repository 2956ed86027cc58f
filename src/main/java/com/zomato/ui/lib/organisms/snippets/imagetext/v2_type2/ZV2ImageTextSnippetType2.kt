/*
 * Binds one snippet data object into a vertical card of images, tags, rating, title, subtitles,
 * background, separator and click handling. The init block inflates the layout and sets a press
 * animator once, and setData then fills every view from the given object. snippetData keeps the
 * last non-null object, and the click listener reads it when a click happens rather than when the
 * listener was set. subtitleText is a single buffer that is cleared and refilled on each bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBorderBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_2.view.*
import app.auth.social.ListUtils
import core.ui.helpers.extensions.addVerticalSubtitlesInLayout
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.ui.snippet.imagetext.type2.listener.ImageTextType2Interaction
import app.ui.rv.DataSettable

class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle:Int = 0,
    var interaction: ImageTextType2Interaction? = null
) : LinearLayout(context, attributeSet, defStyle), DataSettable<V2ImageTextSnippetDataType2?> {

    var snippetData: V2ImageTextSnippetDataType2? = null
    private val subtitleText: SpannableStringBuilder = SpannableStringBuilder()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)
        // The state-list animator scales the card on state changes, and turning clipping off lets
        // children draw outside this layout's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        // A null argument returns at once, so the views keep whatever the previous call bound.
        val data = data ?: return
        snippetData = data
        image_border?.let {
            setBorderBackground(it, ContextCompat.getColor(context, R.color.color_transparent),
                    context.getPixelOffset(R.dimen.sushi_corner_radius_large),
                    ContextCompat.getColor(context, R.color.sushi_grey_300),
                    context.getPixelOffset(R.dimen.dimen_point_five))
        }
        image_view?.setImageData(data.imageData)
        left_image?.setImageData(data.imageData2)
        topTag?.setTagData(data.tag1)
        topTag?.setTextSize(9f)
        bottom_tag?.setTagData(data.tag2)
        // The rating view is shown only when ratingData exists, so a bind without a rating hides
        // one left by an earlier bind.
        if (data.ratingData != null) ratingSnippet?.visibility = View.VISIBLE else ratingSnippet?.visibility =
            View.GONE
        data.ratingData?.let {
            ratingSnippet?.setRatingData(it, "100")
        }
        title.setTextData(
            ZTextData.create(34, data.titleData, textColorRes = R.color.sushi_black)
        )
        // Both subtitle targets are reset first, so a repeated bind does not append to the old
        // buffer or stack extra views.
        subtitleText.clear()
        verticalSubtitlesLL.removeAllViews()
        // First horizontal subtitle that carries a prefix image, if any
        val prefixedSubtitle = data.verticalSubtitles?.asSequence()
            ?.mapNotNull {
                it.horizontalSubtitles?.find { horizontalSubtitleData ->
                    horizontalSubtitleData.prefixImage != null
                }
            }?.firstOrNull()
        // If any horizontal subtitle has a prefix image, the whole list is built as views in
        // verticalSubtitlesLL. Otherwise the subtitles are joined into one spaced text.
        if (prefixedSubtitle != null) {
            verticalSubtitlesLL.visibility = View.VISIBLE
            vertical_subtitle.visibility = View.GONE
            addVerticalSubtitlesInLayout(
                context,
                data.verticalSubtitles ?: emptyList(),
                verticalSubtitlesLL,
                21,
                R.color.sushi_grey_500, R.dimen.sushi_spacing_micro
            )
        } else {
            // This branch reads subtitles only when data also implements VerticalSubtitlesData. A
            // missing or empty list hides vertical_subtitle.
            verticalSubtitlesLL.visibility = View.GONE
            (data as? VerticalSubtitlesData)?.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { list ->
                vertical_subtitle?.context?.let { ctx ->
                    vertical_subtitle.visibility = View.VISIBLE
                    ListUtils.appendVerticalSubtitles(
                        subtitleText,
                        ctx,
                        list,
                        separator = " "
                    )
                    vertical_subtitle.text = subtitleText
                }
            } ?: run {
                vertical_subtitle?.visibility = View.GONE
            }
        }
        data.bgColor?.let { colorData ->
            val backgroundColor = context.getColorFromData(colorData)
            // A bgColor that getColorFromData cannot resolve gives a transparent background, while
            // a missing bgColor gives z_color_background.
            setBackgroundColor(backgroundColor ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        } ?: kotlin.run {
            setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.z_color_background))
        }
        if (data.shouldShowSeparator)
            bottomSeperator?.visibility = View.VISIBLE
        else
            bottomSeperator?.visibility = View.GONE
        // Without actionitemData, no listener is set here and only isClickable is turned off.
        // setOnClickListener makes the view clickable again.
        data.actionitemData?.also {
            setOnClickListener {
                interaction?.onImageTextType2V2Click(snippetData)
            }
        } ?: kotlin.run {
            this.isClickable = false
        }
    }

    companion object
}
