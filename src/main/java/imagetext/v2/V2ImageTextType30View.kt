/*
 * Shows a type 30 snippet: a sized image, three subtitles under a title, a button, a bottom
 * separator and a bordered background. The constructor inflates the layout and attaches two click
 * listeners. Both listeners read the data field, which setData assigns before binding. setData
 * sizes the image and can round it before loading it, then fills the texts and the button. It then
 * styles the separator, background and padding. A tap on the whole view and a tap on the button go
 * to separate V2ImageTextType30Interaction methods.
 */
package imagetext.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.helpers.ImageViewHelper
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class V2ImageTextType30View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: V2ImageTextType30Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataSettable<ZV2ImageTextSnippetDataType30?> {

    // size for the image when if all cant be fetched
    private val imageSize by lazy(LazyThreadSafetyMode.NONE) { context.getPixelOffset(R.dimen.size_54) }
    /**
     * Read by both click listeners when a tap happens.
     */
    private var data: ZV2ImageTextSnippetDataType30? = null

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_30, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // A tap on the whole view forwards the stored data; a tap on the button is handled by the
        // button's own listener below.
        setOnClickListener {
            data?.let {
                interaction?.onV2ImageTextSnippetType30Clicked(it)
            }
        }

        // Reports only when data, its button and that button's clickAction are all non-null;
        // otherwise the tap is ignored.
        findViewById<ZButton>(R.id.button).setOnClickListener {
            data?.let {
                it.button?.let { button ->
                    button.clickAction?.let { action ->
                        interaction?.onV2ImageTextSnippetType30ButtonClicked(action)
                    }
                }
            }
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType30?) {
        // Stored before the null check, so setData(null) disables both clicks but leaves the views
        // showing the previous content.
        this.data = data

        data ?: return

        // set image
        data.image?.let {
            // if `width` and `height` are provided, set it.
            // else set default
            val image =
                if (it.width != null && it.height != null) it
                else null

            // The dp size is used only when both width and height are given. With one or none, for
            // example width 40 and height null, both sides use the default size_54 offset.
            image?.let { img ->
                findViewById<ZRoundedImageView>(R.id.image).layoutParams.width = img.width?.dpToPxInt() ?: imageSize
                findViewById<ZRoundedImageView>(R.id.image).layoutParams.height = img.height?.dpToPxInt() ?: imageSize
            } ?: run {
                findViewById<ZRoundedImageView>(R.id.image).layoutParams.width = imageSize
                findViewById<ZRoundedImageView>(R.id.image).layoutParams.height = imageSize
            }

            // Needs the height set just above, since half of it is passed twice to the corner
            // helper, for example 27 px for a 54 px image.
            if (data.isImageRounded) {
                ImageViewHelper.setImageCornerRadii(
                        it,
                        findViewById<ZRoundedImageView>(R.id.image),
                        findViewById<ZRoundedImageView>(R.id.image).layoutParams.height / 2f,
                        context.getPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
                        findViewById<ZRoundedImageView>(R.id.image).layoutParams.height / 2f,
                        context.getPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        }

        // Called even when data.image is null, so the image view is always rebound.
        findViewById<ZRoundedImageView>(R.id.image).setImageData(data.image)

        // set texts
        findViewById<ZTextView>(R.id.title).setZTextData(data.title)
        // Each subtitle view is bound from its own field, so a missing field does not shift the
        // others.
        findViewById<ZTextView>(R.id.subtitle1).setZTextData(data.subtitle)
        findViewById<ZTextView>(R.id.subtitle2).setZTextData(data.subtitle2)
        findViewById<ZTextView>(R.id.subtitle3).setZTextData(data.subtitle3)


        // set button
        findViewById<ZButton>(R.id.button).setButtonData(data.button)

        // set separator
        findViewById<ZSeparator>(R.id.separator).run {
            // With a separator type, "dashed" maps to 4, "thick" to 5 and anything else to 0, and
            // the separator is shown. Without a type it is hidden and its style is left unchanged.
            setVisibility(data.bottomSeparator?.snippetConfigSeparatorType?.let {
                val sepType =
                    when (it.type) {
                        "dashed" -> 4
                        "thick" -> 5
                        else -> 0
                    }
                findViewById<ZSeparator>(R.id.separator).setZSeparatorType(sepType)
                View.VISIBLE
            } ?: View.GONE)
        }

        // The background is drawn on the whole view. Colours fall back to transparent, and the
        // corner radius falls back to the v1_type10 dimension when data gives none.
        setBorderedBackground(
            bgColor = context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            bgCornerRadius = data.cornerRadius ?: context.getPixelOffset(R.dimen.v1_type10_corner_radius).toFloat(),
            borderColor = context.getColorFromData(data.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            bgBorderWidthRes = context.getPixelOffset(R.dimen.dimen_point_seven)
        )

        // An absent layoutConfigData uses a default LayoutConfigData.
        setPaddingFromConfig(data.layoutConfigData ?: LayoutConfigData())
    }

}
