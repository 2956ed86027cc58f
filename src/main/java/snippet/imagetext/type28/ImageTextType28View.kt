/*
 * Renders an ImageTextSnippetDataType28 as a clickable card. The init block inflates the layout,
 * sets a click listener and loads a state list animator. setData then binds the background image,
 * background colour, the two side images and the title and subtitle. The click listener reads the
 * data field that setData stores, so a tap before any non-null bind reports null to the
 * Type28Interaction. Optional parts hide their views when absent, while the side images are loaded
 * on every bind.
 */
package snippet.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_28.view.*

class ImageTextType28View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type28Interaction: Type28Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType28?> {

    // Holds the last non-null item bound; passing null to setData leaves it unchanged, so the view
    // keeps reporting the previous item.
    private var data: ImageTextSnippetDataType28? = null

    // Comes in through the constructor; when none is given, a tap reaches no callback.
    interface Type28Interaction {
        fun onType28ItemClicked(item: ImageTextSnippetDataType28?)
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_28, this)
        setOnClickListener {
            type28Interaction?.onType28ItemClicked(data)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType28?) {
        // A null item returns before any view is touched, so the view keeps whatever it showed
        // before.
        data ?: return
        this.data = data

        // Visibility is set in both branches because the view can be bound again with different
        // data; without GONE, an earlier image would stay visible.
        if (data.imageData != null) {
            backgroundImage.visibility = VISIBLE
            backgroundImage.loadZImageData(ZImageData.create(data.imageData, defaultColor = R.color.color_transparent))
        } else {
            backgroundImage.visibility = GONE
        }

        // Falls back to sushi_red_050 when getColorFromData yields null for bgColor.
        rootLayout.setBackgroundColor(context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_red_050))
        leftImage.loadZImageData(ZImageData.create(data.leftImageData, defaultColor = R.color.color_transparent))
        leftImage.setAspectRatioImage(data.leftImageData, 1f, R.dimen.size_40)

        rightImage.loadZImageData(ZImageData.create(data.rightImageData, defaultColor = R.color.color_transparent))
        rightImage.setAspectRatioImage(data.rightImageData, 1f, R.dimen.size_33)

        // The title and subtitle hide their views when absent, matching the background image
        // handling, so rebinding clears stale text.
        if (data.titleData == null) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
            titleView.setTextData(
                ZTextData.create(24, data.titleData, colorAttr = android.R.attr.textColorPrimary)
            )
        }

        if (data.subtitleData == null) {
            description.visibility = GONE
        } else {
            description.visibility = VISIBLE
            description.setTextData(
                ZTextData.create(22, data.subtitleData, color = R.color.sushi_red_400)
            )
        }
    }
}
