/*
 * Binds an image, title and subtitle into a card that shows either a gradient or a rounded stroked
 * background. setData fills each child view from an ImageTextSnippetDataType42 and only then
 * records the item in data. The click listener set in init reads data when a tap happens, so the
 * listener always gets the most recently bound item, or null before any bind. Since interaction is
 * a public var, the host can attach or swap it after construction.
 */
package app.snippet.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_42.view.*

class ImageTextType42View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type42ClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType42?> {

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        // The lambda reads data when the tap happens, not when the listener is set, so later
        // setData calls change what is reported.
        setOnClickListener { interaction?.onImageTextType42Click(data) }
        clipChildren = false
    }

    private var data: ImageTextSnippetDataType42? = null

    override fun setData(item: ImageTextSnippetDataType42?) {
        // A null item returns early, so the views keep their previous bindings and data keeps the
        // previous item.
        item ?: return
        image.setImageDataOrHide(item.imageData, 1.0f)
        title.setTextData(
            ZTextData.create(
                data = item.titleData,
                type = 21,
                color = R.color.sushi_grey_500,
            ),
        )
        subtitle.setTextData(
            ZTextData.create(
                data = item.subtitleData,
                type = 24,
                color = R.color.sushi_grey_800,
                maxLines = 2,
            ),
        )
        // INVISIBLE keeps the placeholder's two-line height in the layout, while GONE removes it.
        // For example, subtitle "x" with subtitleMinLines 2 reserves the space, but
        // subtitleMinLines 1 or an empty subtitle collapses it.
        if (item.subtitleData?.text?.isNotEmpty() == true && item.subtitleMinLines > 1) {
            dummySubtitle?.visibility = View.INVISIBLE
            dummySubtitle?.minLines = 2
        } else {
            dummySubtitle?.visibility = View.GONE
        }
        if (item.gradientColor != null) {
            // This writes the corner radius into the item's own gradient object, so the caller's
            // data is changed. A gradient takes priority, and the background and border colours
            // are then ignored.
            item.gradientColor?.cornerRadius =
                cardContainerView.context.getPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            cardContainerView.setGradientBackground(item.gradientColor)
        } else {
            // Colours that are missing or unparseable fall back to white fill and grey_200 border.
            cardContainerView.setRoundedStrokeBackground(
                bgColor = context.getColorFromData(item.backgroundColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                radius = context.getPixelOffset(R.dimen.corner_radius_base).toFloat(),
                borderColor = context.getColorFromData(item.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                borderWidth = context.getPixelOffset(R.dimen.dimen_point_five),
            )
        }
        // The item is stored only after every view is bound, so a click always reports the data
        // now on screen.
        data = item
    }
}
