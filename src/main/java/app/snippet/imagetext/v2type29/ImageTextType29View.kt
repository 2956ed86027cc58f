/*
 * Shows a bordered row with a left image, a title and a subtitle that may carry a suffix icon. In
 * init the row gets a white background, full-width wrap-content layout params, a scale state-list
 * animator and a default border on the image container. setData then restyles the root and image
 * containers from the data, falling back to fixed colours and dimensions. Each bind installs a new
 * Type29ClickHandler that holds this view and the bound data, so a tap reports the item from the
 * latest bind. Unlike a null-skipping bind, a null item still binds all fallback styling and a
 * click handler that reports null.
 */
package app.snippet.imagetext.v2type29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBorderBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_29.view.*

class ImageTextType29View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: Type29ClickListener? = null,
) : FrameLayout(ctx, set, i), DataSettable<V2ImageTextSnippetDataType29?> {

    init {
        // View.inflate with a parent returns that parent, so the white colour is set on this view
        // itself.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_29, this).setBackgroundColor(
            ContextCompat.getColor(context, R.color.sushi_white)
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageContainer.setBorderBackground(
            backgroundColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_red_050),
            topRadius = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.size_8)
                .toFloat(),
            borderColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_300),
            strokeWidth = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                .toFloat(),
        )
    }

    override fun setData(type: V2ImageTextSnippetDataType29?) {
        rootContainer.setBorderBackground(
            backgroundColor = rootContainer.context.getColorFromData(type?.bgColor)
                ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
            topRadius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                .toFloat(),
            borderColor = rootContainer.context.getColorFromData(type?.borderColor)
                ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_200),
            strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                .toFloat(),
        )
        title.setTextData(
            ZTextData.create(
                data = type?.title,
                type = 23,
                colorRes = R.color.sushi_grey_900,
            ),
        )
        subTitle.setTextData(
            ZTextData.create(
                data = type?.subtitle,
                suffixIcon = type?.subtitle?.suffixIcon,
                type = 11,
                colorRes = R.color.sushi_grey_500,
            ),
        )
        // Border settings on the image data override the defaults. Only the first colour in the
        // list is used, and the width is converted from dp to pixels and truncated, so width 2 at
        // density 1.5 gives 3 px.
        val borderData = type?.imageData?.border
        if (borderData != null) {
            imageContainer.setBorderBackground(
                backgroundColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_red_050),
                topRadius = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                borderColor = imageContainer.context.getColorFromData(borderData.colors?.let { ListUtils.getOrNull(it, 0) })
                    ?: ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_300),
                strokeWidth = (borderData.width?.let { dpToPx(imageContainer.context, it).toInt() }
                    ?: imageContainer.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width))
                    .toFloat(),
            )
        } else {
            // This repeats the init defaults so a reused view that last showed a custom image
            // border goes back to the standard one.
            imageContainer.setBorderBackground(
                backgroundColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_red_050),
                topRadius = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                borderColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_300),
                strokeWidth = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                    .toFloat(),
            )
        }
        leftImage.setImageData(type?.imageData)

        // A new handler on every bind replaces the old one, so the captured data always matches
        // the current item.
        setOnClickListener(Type29ClickHandler(this, type))
    }
}
