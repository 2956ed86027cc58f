/*
 * Shows a V2ImageTextSnippetDataType18 as a full-width card and forwards taps to a V2Interaction.
 * The init block inflates the layout and fixes match-parent width with wrap-content height. It
 * then sets a rounded white background. setData stores the item in currentData, which the click
 * listener reads, then binds title, title image, background colour and a subtitle that may carry
 * markdown.
 */
package snippet.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import app.ui.base.BaseSnippetView
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.layout_image_text_v2_type_18.view.*

/**
 * Image Text V2 snippet
 */

class V2ImageTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2Interaction?
) : BaseSnippetView(ctx, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType18?> {

    // Set only by setData with a non-null item; it stays null until then, so an early tap passes
    // null.
    var currentData: V2ImageTextSnippetDataType18? = null

    init {
        inflate(context, R.layout.layout_image_text_v2_type_18, this)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        setRoundedBackgroundView(backgroundColor, context.getPixelOffset(R.dimen.sushi_spacing_macro))

        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType18Clicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType18?) {

        // A null item leaves currentData and every view as they were.
        if (data == null) return
        currentData = data

        title?.setTextData(ZTextData.create(25, data.titleData, color = R.color.sushi_black))
        titleImage.setImageData(data.imageData)

        // A null bgColor and a colour that getColorFromData cannot resolve both end in
        // sushi_white, so each bind replaces the colour of any earlier item.
        if (data.bgColor != null) {
            context?.getColorFromData(data.bgColor)?.let {
                setBackgroundColor(it)
            } ?: setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        }

        subtitle1?.setMarkdownOrTextData(ZTextData.create(11, data.subtitleData, color = R.color.sushi_grey_900))

    }
}
