/*
 * Shows a tappable card made of a title, a text button, an image, an optional right icon and a
 * background. The background is either a bordered colour fill or a rounded background image.
 * Layout inflation and the click listener are set up once, in init. setData then binds every view
 * from one ImageTextSnippetDataType16 and stores that data last. The click listener reads the
 * stored data when the tap happens and forwards it to Interaction.
 */
package imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16

class ImageTextSnippetType16View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: Interaction? = null

) : FrameLayout(context, attrs, defStyleAttr),
        DataSettable<ImageTextSnippetDataType16?> {

    /**
     * The listener reads data at click time, not now, so taps before the first non-null setData do
     * nothing.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_16, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            data?.let {
                interaction?.onImageTextType16Click(it)
            }
        }
    }

    /**
     * Assigned only at the very end of setData, so a click always reports the last data whose
     * binding completed.
     */
    private var data: ImageTextSnippetDataType16? = null

    override fun setData(data: ImageTextSnippetDataType16?) {
        // A null argument returns before anything changes, so the previous bindings and the
        // previous click data stay in place.
        data ?: return
        findViewById<ZTextView>(R.id.title)?.bindTextData(ZTextData.Companion.create(
                type = 22,
                data = data.titleData,
                color = R.color.sushi_grey_900
            )
        )
        // Falls back to START when titleData or its alignment is null.
        findViewById<ZTextView>(R.id.title).gravity = data.titleData?.alignment?.getAlignmentGravity()
                ?: Gravity.START

        // subtitleData1 is shown in the textButton view, styled as type 21 in red, while the title
        // uses type 22 in dark grey.
        findViewById<ZTextView>(R.id.textButton)?.bindTextData(ZTextData.Companion.create(
                type = 21,
                data = data.subtitleData1,
                color = R.color.sushi_red_400
            )
        )
        findViewById<ZTextView>(R.id.textButton).gravity = data.subtitleData1?.alignment?.getAlignmentGravity()
                ?: Gravity.START

        findViewById<ImageView>(R.id.imageView)
            ?.setImageData(
                data = data.imageData
            )

        (data.rightIcon)?.let { iconData ->
            findViewById<ZIconFontTextView>(R.id.rightIcon)
                    ?.apply {
                        // The icon is drawn from its font code as text, so visibility must be
                        // restored here for views that were hidden by an earlier bind.
                        visibility = View.VISIBLE
                        text = iconData.code
                    }
        } ?: findViewById<ZIconFontTextView>(R.id.rightIcon)
                ?.apply {
                    // Runs when rightIcon is null, hiding the icon so a recycled view does not
                    // keep an old one.
                    visibility = View.GONE
                }

        // The two background modes are exclusive: with no background image, a colour fill with a
        // border is drawn on the container.
        if (data.bgImageData == null) {

            findViewById<ZRoundedImageView>(R.id.bgImageView)?.visibility = View.GONE

            // Missing or unparsable colours fall back to white for the fill and black for the
            // border.
            val bgColor: Int = context.getColorFromData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)

            val bgCornerRadius: Float =
                resources.getDimension(R.dimen.v15_corner_radius)

            val borderColor: Int = context.getColorFromData(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)

            // The border width is the pixel offset of dimen_point_five, and the corner radius is a
            // fixed dimension rather than coming from data.
            val borderWidthRes: Int = (resources.getDimensionPixelOffset(R.dimen.dimen_point_five))

            findViewById<FrameLayout>(R.id.container).setBorderedBackground(
                bgColor = bgColor,
                bgCornerRadius = bgCornerRadius,
                borderColor = borderColor,
                bgBorderWidthRes = borderWidthRes
            )
        } else {
            // The background image view is made visible again here because the other branch may
            // have set it to GONE on an earlier bind.
            findViewById<ZRoundedImageView>(R.id.bgImageView)?.visibility = View.VISIBLE
            findViewById<ZRoundedImageView>(R.id.bgImageView)?.setRoundedImageData(
                data = data.bgImageData
            )
        }


        // Padding is applied in both background modes; an absent layoutConfig uses a default
        // LayoutConfigData.
        findViewById<FrameLayout>(R.id.container).setPaddingFromConfig(data.layoutConfig ?: LayoutConfigData()
        )

        // Stored after binding, so the click listener only sees data that has been fully applied.
        this.data = data
    }


    /**
     * Implemented by the host to receive the bound snippet data when the card is tapped.
     */
    interface Interaction {
        fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    }


}
