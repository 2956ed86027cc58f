/*
 * Draws a tag made of an image followed by text, in two styles. bindTag uses a fixed-size image
 * with a text pill pulled left beneath it. setImageTagDataWithPadding sizes the image from the
 * data and puts a bordered rounded background around the whole tag. Both hide the view when data
 * is null. Each leaves in place any setting the other applies that it does not touch itself.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.extendOutlineLeft
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setViewSpacing
import com.zomato.ui.lib.R

class ZImageTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context,attrs,defStyleAttr,defStyleRes) {

    /**
     * Inflating with this as root returns this layout, so imageTagView is the tag itself and
     * hiding it hides everything.
     */
    val imageTagView: View = LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
    val image: ZRoundedImageView = imageTagView.findViewById(R.id.ztag_image)
    val text: ZTextView = imageTagView.findViewById(R.id.ztag_text)


    /**
     * Width and height default to dimen_15 in pixels and are written into the image's existing
     * layout params.
     */
    fun bindTag(
        data: TagData?,
        width: Int = context.getPixelOffset(R.dimen.dimen_15),
        height: Int = context.getPixelOffset(R.dimen.dimen_15)
    ) {
        if (data != null) {
            imageTagView.visibility = VISIBLE
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageData(data.image)
            image.layoutParams.height = height
            image.layoutParams.width = width
            // Clearing the image margins and giving the text a negative start margin makes the two
            // overlap. The negative elevation places the text below the image, so the image edge
            // sits on top of it.
            image.setMargins(0, 0, 0, 0)
            text.elevation = context.getPixelOffset(R.dimen.sushi_spacing_micro_negative).toFloat()
            text.setMargins(context.getPixelOffset(R.dimen.sushi_spacing_nano_negative), 0, 0, 0)
            // Start padding (mini) is larger than end padding (micro), leaving room for the part
            // of the text covered by the image.
            text.setPadding(
                context.getPixelOffset(R.dimen.sushi_spacing_mini),
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_micro),
                0
            )

            // Keeps the label to one line, ending with an ellipsis when it is too long.
            text.bindTextData(ZTextData.create(
                    type = 21,
                    data = data.tagText,
                    maxLines = 1,
                    truncateAt = TextUtils.TruncateAt.END
                )
            )
            // Falls back to grey 500 when tagColorData resolves to no color.
            text.setRoundedBackgroundView(context.getColorFromData(data.tagColorData)?:ContextCompat.getColor(context, R.color.sushi_grey_500), 0f)
            text.extendOutlineLeft(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat())
        } else {
            imageTagView.visibility = GONE
        }
    }

    fun setImageTagDataWithPadding(data: TagData?) {
        if (data != null) {
            imageTagView.visibility = VISIBLE
            // Each side comes from the data in dp, converted with dpToPxInt, and falls back to
            // dimen_10 on its own. For example, an image with width 12 and no height gets a
            // converted 12 dp width and a dimen_10 height. Reassigning layoutParams makes the view
            // apply the new size.
            image.layoutParams = image.layoutParams.apply {
                width = data.image?.width?.dpToPxInt() ?: context.getPixelOffset(R.dimen.dimen_10)
                height = data.image?.height?.dpToPxInt() ?: context.getPixelOffset(R.dimen.dimen_10)
            }

            // CENTER_INSIDE only scales down, so an image smaller than these bounds keeps its own
            // size.
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            image.setImageData(data.image)

            text.bindTextData(ZTextData.create(
                    type = 21,
                    data = data.tagText
                )
            )
            // This must run after bindTextData because it reads the visibility that binding left
            // on the text. It gives a size_3 end gap when the text shows and femto otherwise.
            image.setViewSpacing(end = if (text.visibility == VISIBLE) R.dimen.size_3 else R.dimen.sushi_spacing_femto)
            // In this style the fill and border go on the whole tag, not on the text. The
            // fallbacks are grey 500 for the fill and grey 800 for the border, and the border
            // width comes from dimen_point_five.
            imageTagView.setRoundedStrokeBackground(
                bgColor = context.getColorFromData(data.tagColorData)?:ContextCompat.getColor(context, R.color.sushi_grey_500),
                radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                borderColor = context.getColorFromData(data.borderColor)?:ContextCompat.getColor(context, R.color.sushi_grey_800),
                borderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
            // Horizontal padding uses the micro spacing and vertical padding uses
            // corner_radius_nano, keeping the content clear of the border.
            imageTagView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
            )
        }
        else {
            imageTagView.visibility = GONE
        }
    }

}
