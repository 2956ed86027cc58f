/*
 * Renders V2ImageTextSnippetDataType56 as a ConstraintLayout card. The card holds up to three
 * single-line texts, a right image or else a right tag, a left circular image with a top-left tag,
 * and a stroked background. setData records snippetData first, then runs the text, image and
 * background steps. The click listener set in init reads snippetData at tap time. The background
 * and the top-left tag fill are drawn inside post, because their radius comes from a height known
 * only after layout.
 */
package app.ui.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import app.ui.lifecycle.LifecycleAware
import app.ui.rv.DataSettable
import app.ui.utils.setVisibleIf

class V2ImageTextType56SnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Listener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType56?>, LifecycleAware {

    var snippetData: V2ImageTextSnippetDataType56? = null
    /**
     * Lookup cache for findViewById. Null results are searched again on each call, since getOrPut
     * does not keep nulls.
     */
    private val viewCache = HashMap<Int, View?>()

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_56, this)
        // Full width and wrap-content height, with base spacing left and right and macro spacing
        // top and bottom.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_macro).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_macro).toInt(),
            )
        }

        // Registered once here, so every click is forwarded, even for an unset item, passing
        // whatever snippetData holds at that moment.
        setOnClickListener(SnippetClickListener(this))
        clipChildren = false

    }

    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    private fun setBackground(data: V2ImageTextSnippetDataType56?) {
        // Deferred until after layout so that height is known. The radius is half of it, giving
        // fully rounded ends; for example, a 48px tall card gets a 24f radius.
        post {
            // Missing or unresolvable colours fall back to sushi_white for the fill and
            // sushi_grey_200 for the stroke.
            val bgColor = getColorFromData(context, data?.bgColor) ?: resources.getColor(
                R.color.sushi_white,
            )
            val borderColor = getColorFromData(context, data?.borderColor) ?: resources.getColor(
                R.color.sushi_grey_200,
            )
            val radius = (height / 2).toFloat()
            val borderPx = context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            this@V2ImageTextType56SnippetView.setBackgroundWithStroke(
                bgColor,
                radius,
                borderColor,
                borderPx,
            )
        }
    }

    /**
     * Each text is bound capped at one line, then hidden when its source field is null.
     * subtitleData feeds tvSubtitle1 and subtitle1Data feeds tvSubtitle2.
     */
    private fun setTextData(data: V2ImageTextSnippetDataType56?) {
        (getCachedView(R.id.tvTitle1) as ZTextView).setMarkdownOrTextData(
            ZTextData.create(
                type = 35,
                data = data?.titleData,
                maxLines = 1,
            ),
        )
        (getCachedView(R.id.tvTitle1) as View).isVisible = data?.titleData != null

        (getCachedView(R.id.tvSubtitle1) as ZTextView).setMarkdownOrTextData(
            ZTextData.create(
                type = 22,
                data = data?.subtitleData,
                maxLines = 1,
            ),
        )
        (getCachedView(R.id.tvSubtitle1) as? ZTextView)?.setVisibleIf(
            data?.subtitleData != null,
        )
        (getCachedView(R.id.tvSubtitle2) as ZTextView).setMarkdownOrTextData(
            ZTextData.create(
                type = 35,
                data = data?.subtitle1Data,
                maxLines = 1,
            ),
        )
        (getCachedView(R.id.tvSubtitle2) as View).isVisible = data?.subtitle1Data != null
    }

    /**
     * The right side shows exactly one of two views: the image when rightImageData is present,
     * otherwise the tag built from rightTagData. The top-left tag text shows only when
     * topLeftTagData exists. Its rounded fill is posted, so the radius, half of the height read
     * when the runnable runs, reflects the laid-out size.
     */
    private fun setUserImageInfoData(data: V2ImageTextSnippetDataType56?) {
        // The right image is loaded with an aspect ratio of 0.7f.
        data?.rightImageData?.let { imageData ->
            (getCachedView(R.id.rightImage) as ZRoundedImageView).loadZImageData(
                imageData = ZImageData.create(
                    data = imageData,
                ),
                aspectRatio = 0.7f,
            )
            (getCachedView(R.id.rightImage) as ZRoundedImageView).isVisible = true
            (getCachedView(R.id.rightTag) as ZTag).isVisible = false
        } ?: run {
            (getCachedView(R.id.rightImage) as ZRoundedImageView).isVisible = false

            (getCachedView(R.id.rightTag) as ZTag).isVisible = true
            (getCachedView(R.id.rightTag) as ZTag).setTagData(
                tagData = data?.rightTagData,
                tagType = 0,
            )
            (getCachedView(R.id.rightTag) as ZTag).apply {
                // The tag fill comes from its own colour data or falls back to sushi_red_500, with
                // a sushi_spacing_extra corner radius.
                setRoundedBackgroundView(
                    color = getColorFromData(context, data?.rightTagData?.tagColorData)
                        ?: context.resources.getColor(R.color.sushi_red_500),
                    radius = context.resources.getDimension(R.dimen.sushi_spacing_extra),
                )
                // Padding is base spacing horizontally and micro spacing vertically.
                setPadding(
                    context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt(),
                )
            }
        }

        (getCachedView(R.id.leftImage) as ZCircularImageView).setImageData(
            data = data?.leftImageData,
        )

        (getCachedView(R.id.leftText) as ZTextView).setTextData(
            ZTextData.create(
                type = 14,
                data = data?.topLeftTagData?.tagText,
            ),
        )
        (getCachedView(R.id.leftText) as View).isVisible = data?.topLeftTagData!= null
        (getCachedView(R.id.leftText) as ZTextView).post {
            (getCachedView(R.id.leftText) as ZTextView).setRoundedBackgroundView(
                color = getColorFromData(context, data?.topLeftTagData?.tagColorData)
                    ?: context.resources.getColor(R.color.sushi_red_500),
                radius = (height / 2).toFloat(),
            )
        }
    }

    /**
     * snippetData is assigned before the null check. Binding null therefore clears what clicks
     * report, while the views keep the previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType56?) {
        snippetData = data
        data?.run {
            setTextData(this)
            // These steps only read data, so their order does not change the result. The drawing
            // in setBackground happens later, on the posted runnable.
            setUserImageInfoData(data)
            setBackground(data)
        }
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    /**
     * Receives the tapped card's data from SnippetClickListener. The value is null when nothing
     * has been bound.
     */
    interface Listener {
        fun v2ImageTextSnippetType56SnippetClick(
            data: V2ImageTextSnippetDataType56?,
        )
    }
}
