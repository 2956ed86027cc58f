/*
 * Shows an image, a title, a subtitle and a button from one type-48 snippet data object, and
 * forwards button taps to an optional listener. setData stores the data and binds each child view,
 * and the click listener registered at construction reads that stored data.
 */
package app.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import app.ui.bindings.AbstractButtonImageBinding
import app.ui.rv.DataSettable
import androidx.databinding.DataBindingUtil

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0,
    var interaction: ImageTextInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType48?> {
    /**
     * Inflates the layout with attach set to true, so the binding's children sit inside this
     * LinearLayout.
     */
    val binding = DataBindingUtil.inflate<AbstractButtonImageBinding>(
        LayoutInflater.from(context),
        R.layout.layout_v2_image_text_snippet_type_48,
        this,
        true
    ) as AbstractButtonImageBinding
    var currentData: V2ImageTextSnippetDataType48? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        clipToOutline = true

        // currentData is read at tap time, so the listener reports the last bound button's action
        // without being set again. With no button, null is passed.
        binding.actionButton.setOnClickListener {
            interaction?.onActionClicked(
                currentData?.bottomButton?.clickAction
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType48?) {
        currentData = data

        // image
        binding.image.loadZImageData(ZImageData.create(data?.imageData))
        binding.image.apply {
            val imgData = currentData?.imageData
            // Sizing runs only when a URL is present; otherwise the image's layout size is not
            // touched.
            if (!imgData?.url.isNullOrEmpty()) {
                val mHeight = imgData?.height?.dpToPxInt() ?: context.getPixelOffset(R.dimen.size24)
                // This holds the width: ratio times pixel height. For example, 40 dp at density 2
                // gives 80 px, and a ratio of 1.5 gives a width of 120. A missing ratio makes it
                // square.
                val aspectRatio = (imgData?.aspectRatio ?: 1f) * mHeight
                layoutParams.apply {
                    width = aspectRatio.toInt()
                    height = mHeight
                }
                // Reassigning the mutated params makes the view apply the new width and height.
                layoutParams = layoutParams
                requestLayout()
            }
        }
            // title
        binding.titleText.setMarkdownOrTextData(
            ZTextData.create(
                24,
                data?.titleData,
                color = R.color.sushi_black
            ))

        binding.subtitleText.setMarkdownOrTextData(
            ZTextData.create(
                21,
                data?.subtitleData,
                color = R.color.sushi_grey_600
            ))

        binding.actionButton.setButtonData(currentData?.bottomButton)
        }
}
