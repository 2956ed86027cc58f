/*
 * A card that shows an image, a title, a subtitle and an optional tag over a rounded coloured
 * panel, filled from ImageTextSnippetDataType25. The init block inflates the layout once and
 * styles the tag label. setData then fills the views and keeps the item, so a tap on the whole
 * card hands that item to the optional ClickListener. A null item is stored, but the views keep
 * whatever they showed before.
 */
package app.snippet.imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_25.view.*

class ImageTextType25View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType25?> {

    // The last item given to setData, which the click handler reads when the card is tapped.
    private var data: ImageTextSnippetDataType25? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_25, this)
        val cornerRadius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        // The eight values are x/y pairs in the usual drawable corner order: top-left, top-right,
        // bottom-right, bottom-left. So only the two right-hand corners of the tag get the micro
        // radius.
        val cornerRadii = floatArrayOf(0f,0f, cornerRadius,cornerRadius, cornerRadius,cornerRadius, 0f,0f)
        image_tag_text.setBackgroundWithCornersAndStroke(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            cornerRadii,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            context.getPixelOffset(R.dimen.sushi_spacing_femto)
        )
        // A negative translationX moves the tag row to the left by the mini spacing, in pixels.
        tag_layout.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
        setOnClickListener {
          // Reads data when the tap happens, so the listener gets the latest setData item, which
          // may be null.
          interaction?.onImageTextType25Click(data)
        }
    }

    override fun setData(data: ImageTextSnippetDataType25?) {
        this.data = data
        data?.let { rvData ->
            image.setImageData(rvData.imageData)
            // Forces a square image, width equal to height, whatever image data was just applied.
            image.setAspectRatio(1f)
            title.setTextData(ZTextData.create(24, rvData.titleData, color = R.color.sushi_black))
            subtitle.setTextData(ZTextData.create(22, rvData.subtitleData, color = R.color.sushi_grey_500))
            // Views are reused, so visibility is set both ways here; a stale tag is never left
            // showing for an item without one.
            if(rvData.tagData == null){
                tag_layout.visibility = View.GONE
            }else{
                tag_layout.visibility = View.VISIBLE
                // tagData can be present while its tagText is null; the null text is still passed
                // on.
                image_tag_text.setTextData(ZTextData.create(23, rvData.tagData?.tagText, color = R.color.sushi_white))
            }
            setBgColor(rvData)
        }
    }

    private fun setBgColor(rvData: ImageTextSnippetDataType25) {
        // Uses blur_view_background only when the colour lookup gives null, whether from a missing
        // context or from unresolved bgColor.
        val color = rootView.context?.getColorFromData(rvData.bgColor) ?: ContextCompat.getColor(context, R.color.blur_view_background)
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        // All four corners get the same base radius, unlike the tag, which is rounded on one side.
        val cornerRadii = floatArrayOf(cornerRadius,cornerRadius, cornerRadius,cornerRadius, cornerRadius,cornerRadius, cornerRadius,cornerRadius)
        // A stroke colour of 0 and a width of 0 draw a fill with no visible border.
        text_container.setBackgroundWithCornersAndStroke(
            color = color,
            cornerRadii = cornerRadii,
            strokeColor = 0,
            width = 0
        )
    }

    // Implemented by the card's host, which receives the stored item, possibly null, on each tap.
    interface ClickListener{
        fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    }
}
