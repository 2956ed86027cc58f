/*
 * Builds a vertical card in code: a rounded image inside an elevated frame, followed by a title
 * line and a subtitle line. setData binds one data object at a time. It reports an impression the
 * first time an object arrives with isTracked false, then marks that object so binding it again
 * reports nothing. It also stores the object, so the click listener sends whatever was bound last.
 * The card is enabled only when the data has a click action, and card UI data chooses between a
 * rounded background with its own elevation and radius or a nearly flat card with no background.
 */
package app.ui.snippet.imagetext18

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.alert.ui.plan.ProPlanViewHolder
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setScaleTypeFromData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18

/**
 * interaction is read at click and bind time, so assigning it after construction still takes
 * effect.
 */
class ImageTextType18View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType18Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes),
    DataSettable<ImageTextSnippetDataType18?>, ProPlanViewHolder {

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    /**
     * Last bound data, read by the click listener; a click before any setData sends null.
     */
    private var data: ImageTextSnippetDataType18? = null

    init {
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener { interaction?.onImageTextType18Click(data) }
        // Clips the children to this view's outline so they stay inside its background shape.
        clipToOutline = true

        // These margin params are built but never applied; the frame is added with default params
        val frameLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = spacing
            marginEnd = spacing
        }

        val frameLayout = FrameLayout(context).apply {
            addView(
                imageView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            elevation = resources.getDimension(R.dimen.elevation_medium)
        }
        addView(frameLayout)

        imageView.setAspectRatio(0.75f)
        // Default scale type only; setData replaces it from the data and falls back to
        // CENTER_CROP.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))

        // One params object shared by both text views: full width, height wrapping the text.
        val textLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView.setTextViewType(14)
        titleView.setTextColor(titleView.context.getColorFromAttr(android.R.attr.textColorPrimary))
        titleView.setPadding(0, spacing, 0, 0)
        addView(titleView, textLayoutParams)

        subtitleView.setTextColor(subtitleView.context.getColorFromAttr(android.R.attr.textColorSecondary))
        subtitleView.setTextViewType(12)
        subtitleView.setPadding(0, 0, 0, spacing)
        addView(subtitleView, textLayoutParams)
    }

    override fun setData(data: ImageTextSnippetDataType18?) {
        // The tracked flag lives on the data object, so a recycled view bound again with the same
        // object stays silent, while a fresh object reports once.
        if (data != null && !data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextType18Impression(data)
        }

        // Null data or a missing click action leaves the card disabled, so touches do not fire the
        // click listener.
        isEnabled = data?.clickAction != null
        setPaddingFromConfig(data?.layoutConfigData)
        // let on a nullable receiver runs even when the value is null, so null data and a missing
        // cardUIData both take the else branch.
        data?.cardUIData.let {
            if (it != null) {
                elevation = it.elevation
                // Uses bgColor when it resolves to a colour, otherwise sushi white.
                setRoundedBackgroundView(context.getColorFromData(data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white), it.radius)
            } else {
                // Without card data the card keeps only a femto-sized elevation and has no
                // background.
                elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
                background = null
            }
        }

        // Image, scale type, gravity and both texts are rewritten on every bind, null data
        // included.
        imageView.loadZImageData(
            ZImageData.Companion.create(data?.imageData, android.R.attr.colorBackground)
        )
        imageView.setScaleTypeFromData(
            data?.imageData?.scaleType,
            ImageView.ScaleType.CENTER_CROP
        )

        titleView.gravity = getAlignmentGravity(data?.titleData?.alignment)
        titleView.setPaddingFromConfig(data?.titleLayoutConfigData)

        // Text types 14 and 12 and the primary and secondary colour attributes match those set in
        // init.
        titleView.bindTextData(ZTextData.Companion.create(14, data?.titleData, colorAttr = android.R.attr.textColorPrimary)
        )

        subtitleView.bindTextData(ZTextData.Companion.create(12, data?.subtitleData, colorAttr = android.R.attr.textColorSecondary)
        )

        // Stored only after all binding is done.
        this.data = data
    }

    companion object
}
