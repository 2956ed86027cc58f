/*
 * Renders a card with an image, three text lines, a right title and a button onto views inflated
 * in init. The container's background and border are styled from the data. A click on the whole
 * view reports the item's click action, and a click on the button reports the button's own action.
 * Both listeners are set once in init and read the stored data field when they fire. The
 * constructor's alignment decides whether the button is styled field by field inside a centered
 * container or bound in one call through setButtonData.
 */
package app.snippet.imagetext43

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

import app.ui.rv.DataSettable

import kotlinx.android.synthetic.main.layout_image_text_snippet_type_43.view.*

class ImageTextType43Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null,
    val alignment: TextData.ALIGNMENT? = null
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
),
DataSettable<ImageTextSnippetDataType43?> {
    // Used when the data gives no image aspect ratio.
    private val defaultAspectRatio: Float = 1F

    private var data: ImageTextSnippetDataType43? = null
    // Assigned in init from a dimension resource and used when the data omits the image width or
    // height.
    private val defaultImageSize : Int


    init {
        inflate(context, R.layout.layout_image_text_snippet_type_43, this)
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_44)
        // Before the first setData the field is null, so a click then passes a null action.
        setOnClickListener { interaction?.onImageTextType43Click(data?.clickAction) }
        button.setOnClickListener { interaction?.onImageTextType43Click(data?.button?.clickAction) }
        // Lets children draw outside their own bounds.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType43?) {
        // A null argument leaves both the views and the stored data unchanged.
        data ?: return
        // The alignment with ordinal 2 centers the content and styles the button from its data
        if (alignment?.ordinal == 2) {
            // Replaces the container's params with full width and content height so that centering
            // takes effect.
            container.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            )
            container.gravity = Gravity.CENTER
            button.apply {
                setButtonType(getButtonStyle(data.button?.type))
                // Falls back to the red resource when the button colour is missing or unresolved.
                val popupColor = getColorFromData(context, data.button?.color) ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                setContinuousIconText(
                        data.button?.text,
                        popupColor,
                        data.button?.suffixIcon?.code,
                        data.button?.prefixIcon?.code,
                        getPixelOffset(
                                context,
                                R.dimen.sushi_textsize_300
                        ).toFloat()
                )
                // The button is still styled above with null values when absent, and only hidden
                // here.
                visibility = if (data.button != null) VISIBLE else GONE

            }
        } else {
            // Any other alignment, including a null one, binds the button directly.
            button.setButtonData(data.button)
        }

        // Falls back to a default LayoutConfigData when the data has none.
        container.setPaddingFromConfig(data.layoutConfigData ?: LayoutConfigData())

        image.apply {
            // Each side falls back on its own; for example, imageWidth 80 with no imageHeight
            // gives an 80 by defaultImageSize box.
            layoutParams = LinearLayout.LayoutParams(
                    data.imageWidth ?: defaultImageSize,
                    data.imageHeight ?: defaultImageSize
            )
            scaleType = data.imageScaleType ?: ImageView.ScaleType.FIT_CENTER
            // Hides the image when imageData is missing.
            setImageDataOrHide(data.imageData, data.imageAspectRatio ?: defaultAspectRatio)
        }
        // Margins come from the image config, or from a default config when there is none.
        data.imageLayoutConfigData?.let {
            image.setMarginsFromConfig(it)
        } ?: image.setMarginsFromConfig(LayoutConfigData())
        title.setTextData(ZTextData.create(23, data.titleData, color = R.color.sushi_black))
        subtitle1.setTextData(ZTextData.create(12, data.subtitleData, color = R.color.sushi_grey_600))
        subtitle2.setTextData(ZTextData.create(11, data.subtitle2Data, color = R.color.sushi_grey_500))
        rightTitle.setTextData(ZTextData.create(21, data.rightTitle, color = R.color.sushi_grey_800))

        // The fallbacks are a white fill, the base corner radius and a transparent stroke, while
        // the stroke width is always the same dimension.
        container.setBorderedBackground(
            color = getColorFromData(context, data.backgroundColor)
                    ?: ContextCompat.getColor(
                context,
                R.color.sushi_white
            ),
            cornerRadius = data.backgroundCornerRadius
                    ?: getPixelOffset(
                context,
                R.dimen.corner_radius_base
            ).toFloat(),
            strokeColor = getColorFromData(context, data.borderColor)
                    ?: ContextCompat.getColor(
                context,
                R.color.color_transparent
            ),
            strokeWidth = getPixelOffset(
                context,
                R.dimen.dimen_point_five
            )
        )
        // Stored last, after every view is written; the listeners from init read this field.
        this.data = data
    }
}
