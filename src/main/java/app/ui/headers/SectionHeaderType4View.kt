/*
 * Shows a section header with a bordered image box, a title, a subtitle and a right button. Clicks
 * on the button and on the whole view go to two separate listener methods. setData stores its
 * argument before the null check, so a null call clears what later clicks report but leaves the
 * visible content unchanged. The interaction parameter has no default, so every caller must pass
 * it explicitly, even as null.
 */
package app.ui.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import kotlinx.android.synthetic.main.snippet_header_type_4.view.*
import androidx.core.content.ContextCompat

class SectionHeaderType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: SectionHeaderType4Listener?
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<SectionHeaderType4Data?> {
    /**
     * Holds the last value given to setData, including null, and is read by both click listeners
     * at click time.
     */
    private var headerData: SectionHeaderType4Data? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.snippet_header_type_4, this)

        button?.setOnClickListener {
            interaction?.onHeaderType4RightButtonClicked(headerData)
        }

        // Clicks on the whole view are reported apart from the button's own clicks.
        setOnClickListener {
            interaction?.onHeaderType4Clicked(headerData)
        }
    }

    override fun setData(data: SectionHeaderType4Data?) {
        headerData = data
        data ?: return
        // Gives the image box a white fill and a sushi_grey_200 stroke, with sizes from
        // sushi_spacing_macro and dimen_point_five, the latter truncated to Int.
        imageContainer.setBackgroundWithStroke(
            ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimension(R.dimen.sushi_spacing_macro),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimension(R.dimen.dimen_point_five).toInt())

        title.bindTextData(ZTextData.create(
            22,
            data.title,
            color = R.color.sushi_grey_600
        ))

        subtitle.bindTextData(ZTextData.create(
            36,
            data.subtitle1,
            color = R.color.sushi_grey_900
        ))

        button.setButtonData(data.rightButton)

        // Only an image whose url is set to an empty string is hidden
        if (data.image != null && data.image?.url?.isEmpty() != true) {
            imageContainer.visibility = View.VISIBLE
            image.setImageData(data.image)
        } else {
            // Reached when image is null or its url is an empty string; a non-null image with a
            // null url still counts as visible.
            imageContainer.visibility = View.GONE
            title.setPaddingRelative(0, 0, 0, 0)
            subtitle.setPaddingRelative(0, 0, 0, 0)
        }
    }
}
