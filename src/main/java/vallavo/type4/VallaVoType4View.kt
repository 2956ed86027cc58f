/*
 * Renders one info-rail card as a wrap-content FrameLayout that inflates its layout once in init.
 * setData then draws a rounded, bordered background, a styled title and an optional image from the
 * data. A view may be bound again with other data, so each setData call sets image visibility and
 * title padding for both the image and no-image cases.
 */
package vallavo.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setCardBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.vallavo.type4.VallaVoType4Data
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.info_rail_type_4.view.*

class VallaVoType4View @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataSettable<VallaVoType4Data?> {

    init {
        inflate(context, R.layout.info_rail_type_4, this)
        layoutParams = LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: VallaVoType4Data?) {

        // When getColorFromData gives null for the background, grey 100 is used.
        val bgColor = getColorFromData(context, data?.bgColor) ?:
                ContextCompat.getColor(context, R.color.sushi_grey_100)
        val bgRadius = getPixelOffset(context, R.dimen.sushi_spacing_macro).toFloat()

        // Border falls back to the background colour when no border colour is given
        val borderColor = getColorFromData(context, data?.borderColor) ?:
                getColorFromData(context, data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        // The border is drawn with the half-point dimension and the corners use the macro radius.
        val borderSize = getPixelOffset(context, R.dimen.dimen_point_five)

        setCardBackground(this, bgColor, bgRadius, borderColor, borderSize)

        // The title uses text type 32 in grey 900. A null data gives null title data.
        title.setMarkdownOrTextData(
                ZTextData.create(
                        type = 32,
                        data = data?.titleData,
                        color = R.color.sushi_grey_900
                )
        )

        // With no image, the title keeps only micro padding on its right. With an image, it also
        // gets micro padding on its left to sit clear of the image.
        if (data?.imageData == null) {
            image.visibility = GONE
            title.setPadding(0,0,getPixelOffset (context, R.dimen.sushi_spacing_micro),0)
        } else {
            image.visibility = VISIBLE
            // Here data is known to be non-null, because its imageData was just checked to be
            // non-null.
            image.setImageData(data.imageData)
            title.setPadding(
                getPixelOffset (context, R.dimen.sushi_spacing_micro),
                0,
                getPixelOffset (context, R.dimen.sushi_spacing_micro),
                0
            )
        }
    }

}
