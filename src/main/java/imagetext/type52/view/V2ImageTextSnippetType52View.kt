/*
 * Shows a rounded, stroked card with an avatar, rating text, review count, title and rating
 * snippet. The init block sets the background, uniform padding and a whole-view click. setData
 * stores its argument in currentData and binds each child through the inflated binding, and the
 * click later forwards currentData's clickAction to the interaction.
 */
package imagetext.type52.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.bindings.AbstractRatingBinding
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createRoundedStrokeDrawable
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52

class V2ImageTextSnippetType52View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V2ImageTextType52Interaction? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataSettable<V2ImageTextSnippetDataType52?> {

    /**
     * Inflated with attachToRoot true, so the children join this layout during construction.
     * Property initializers run in declaration order, so the binding exists before init runs.
     */
    private val binding: AbstractRatingBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.layout_v2_image_text_snippet_type_52, this, true)

    // Last data passed to setData, read by the click listener
    var currentData: V2ImageTextSnippetDataType52? = null

    init {
        background = createRoundedStrokeDrawable(
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_grey_300),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        )
        // The same base spacing is applied as padding on all four sides.
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).apply {
            setPadding(this, this, this, this)
        }
        isClickable = true
        setOnClickListener {
            // The interaction is called even when no data is bound, receiving a null action before
            // setData or after a null bind.
            interaction?.onActionClicked(currentData?.clickAction)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType52?) {
        // Null is accepted: currentData becomes null and every child is still bound from
        // null-derived values.
        currentData = data

        binding.avatarImage.loadZImageData(ZImageData.create(data?.imageData))
        binding.ratingText.setMarkdownOrTextData(ZTextData.create(34, data?.titleData))
        binding.reviewCountText.setMarkdownOrTextData(ZTextData.create(23, data?.subtitleData))
        binding.titleText.setMarkdownOrTextData(ZTextData.create(23, data?.descriptionData))
        binding.ratingSnippet.setRatingSnippetItemWithVisibility(data?.ratingData)
    }
}
