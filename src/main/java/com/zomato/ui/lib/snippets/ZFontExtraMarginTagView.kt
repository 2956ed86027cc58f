/*
 * Renders a TagData as one tag with white label text, an optional prefix icon drawn through a
 * second text view, and a gradient or solid background. bindTag first sets the label style and
 * icon size from the padding mode. It then binds the data, or hides the whole view when data is
 * null. The style chosen by one call carries over to later calls that use the default mode.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.lib.R

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout and returns
     * it, so tagView is the tag itself and its visibility and background apply to the whole tag.
     */
    private val tagView: View = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
    private val textView: ZTextView = tagView.findViewById(R.id.text)
    private val iconView: ZTextView = tagView.findViewById(R.id.icon)
    /**
     * Style type passed to ZTextData.create; it is public so callers can set it before bindTag,
     * but modes 1 and 2 overwrite it.
     */
    var textViewType: Int = 32
    /**
     * Pixel size for the icon text only; the label's size follows textViewType.
     */
    private var textSize: Float = context.getPixelOffset(R.dimen.sushi_textsize_200).toFloat()

    /**
     * Mode 1 picks type 32 with a dimen_12 icon and mode 2 picks type 21 with a dimen_11 icon,
     * each one step larger at 400 dpi or less. Any other value, including the default 0, keeps the
     * previous type and size. For example, mode 2 gives dimen_11 at 480 dpi and dimen_12 at 320
     * dpi.
     */
    fun bindTag(data: TagData?, padding: Int = DEFAULT_VALUE) {
        if(padding == 1) {
            textViewType = 32
            textSize = context.getPixelOffset(R.dimen.dimen_12).toFloat()
            // Slightly larger icon size on screens up to 400 dpi
            if (resources.displayMetrics.densityDpi <= 400) {
                textSize = context.getPixelOffset(R.dimen.dimen_13).toFloat()
            }
            // Both modes push the icon down by the nano spacing, and that margin stays in place
            // for later calls.
            iconView.setMarginsFromResources(top = R.dimen.sushi_spacing_nano)

        } else if(padding == 2) {
            textViewType = 21
            textSize = context.getPixelOffset(R.dimen.dimen_11).toFloat()
            if (resources.displayMetrics.densityDpi <= 400) {
                textSize = context.getPixelOffset(R.dimen.dimen_12).toFloat()
            }
            iconView.setMarginsFromResources(top = R.dimen.sushi_spacing_nano)

        }


        if (data != null) {
            tagView.visibility = VISIBLE
            textView?.apply {
                textView.bindTextData(
                    ZTextData.create(
                        type = textViewType,
                        data = null,
                        text = data.tagText?.text,
                        color = R.color.sushi_white
                    )
                )
            }

            // The icon shows only for a non-empty prefix icon code: the code is set as its text
            // and sized in pixels with textSize. Otherwise the icon view is gone.
            if (!data.tagText?.prefixIcon?.code.isNullOrEmpty()) {
                iconView?.apply {
                    iconView.text = data.tagText?.prefixIcon?.code?:""
                    iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ZFontExtraMarginTagView.textSize)
                }
                iconView?.visibility = VISIBLE
            } else {
                iconView?.visibility = GONE
            }

            // The assignment inside let yields Unit, not null, so the fallback runs only when
            // there is no gradient or it gives no drawable. The fallback fills with tagColorData,
            // or transparent when that color cannot be resolved.
            data.gradientColorData?.getLinearGradientColorDrawable(context)?.let {
                tagView.background = it
            }?: kotlin.run {
                tagView.setBackgroundColor(context.getColorFromData(data.tagColorData) ?: ContextCompat.getColor(context, R.color.color_transparent))
            }

        }
        else{
            tagView.visibility = GONE
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
