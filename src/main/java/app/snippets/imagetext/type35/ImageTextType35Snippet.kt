/*
 * Draws a horizontal card with a circular image and a title of up to two lines, and reports taps
 * to an ImageTextType35Listener. The constructor inflates the layout once and fixes the
 * orientation, padding and border width. setData then binds each data object, decides from its
 * click action whether taps are reported, and paints a rounded, bordered background only when a
 * background color is given. The click lambda reads interaction only when a tap happens, so a host
 * may assign the listener after binding.
 */
package app.snippets.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import app.ui.rv.DataSettable

class ImageTextType35Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType35Listener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<ImageTextSnippetDataType35?> {

    /**
     * Read once in init and used as the border width on every rounded background.
     */
    private var strokeWidth: Int = 0
    /**
     * Holds the last non-null data bound; the background code below reads it.
     */
    private var snippetData: ImageTextSnippetDataType35? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_35, this)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        orientation = HORIZONTAL
        // An aspect ratio of 1 keeps the circular image square.
        findViewById<ZCircularImageView>(R.id.image).setAspectRatio(1f)
        clipChildren = false
        val vPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        // The left side gets macro spacing and the other three sides get page-side spacing.
        setPadding(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), vPadding, vPadding, vPadding) }

    override fun setData(data: ImageTextSnippetDataType35?) {
        // Null data leaves the earlier text, image, click state and background as they were.
        if (data == null) {
            return
        }
        findViewById<ZCircularImageView>(R.id.image).setImageData(data.imageData)

        // The title uses type 22 in black, is capped at two lines, and takes its prefix and suffix
        // from titleData.
        findViewById<ZTextView>(R.id.bannerTitle).setTextData(ZTextData.create(
            type = 22,
            textData = data.titleData,
            prefixText = data.titleData?.prefixText,
            suffixText = data.titleData?.suffixText,
            color = R.color.sushi_black,
            maxLines = 2
        ))

        // Taps are reported only when a clickAction exists, and the lambda passes along the data
        // from this call.
        if (data.clickAction != null) {
            this.isClickable = true
            this.setOnClickListener { interaction?.onImageTextType35Click(data) }
        } else {
            this.isClickable = false
        }

        // This is stored before the background step so that the snippetData reads below see this
        // call's values.
        snippetData = data

        if(data.snippetBg != null) {
            // The radius is cornerRadius only for a ROUNDED corner type with a radius set. A
            // ROUNDED type with a null radius, or any other type, falls back to
            // corner_radius_base.
            val radius =
                if (snippetData?.cornerType == CornerType.ROUNDED) snippetData?.cornerRadius ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                else context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
                    .toFloat()


            // When the color cannot be resolved, light grey_100 is used instead.
            val color = context.getColorFromData(snippetData?.snippetBg)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            // The border has the same grey fallback, so a card with no borderColor and no usable
            // background color shows a border matching its fill.
            val strokeColor = context.getColorFromData(snippetData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            this.setRoundedBackground(color, radius, strokeColor, strokeWidth)
        } else {
            // Clearing the background stops a reused view from keeping the previous card's
            // background.
            this.background = null
        }
    }
}
