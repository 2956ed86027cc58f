/*
 * Shows a v2 type 7 image-text snippet whose leading visual is either a Lottie animation or a
 * static image, along with an icon, title, badge, tag and background. setData chooses between the
 * two visuals, sets the title's top padding to match, and plays the animation at once unless
 * animate is false. Playback follows the lifecycle: onStop cancels it, and onStart replays it only
 * while currentState is 0. When a run ends, animatorListener sets currentState to 2, so a finished
 * animation is not replayed. getAnimationData reads currentData on every call, so these callbacks
 * act on the latest bound item.
 */
package app.ui.snippet.imagetext.type7v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.lifecycle.LifecycleAware
import app.ui.rv.DataSettable
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_7.view.*
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_7.view.tag as tagView

class ImageTextType7V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType7V2Interaction? = null,
    val cornerRadiusDimen: Int = R.dimen.corner_radius_micro
) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ),
    DataSettable<ZV2ImageTextSnippetDataType7?>,
    LifecycleAware {
    private var currentData: ZV2ImageTextSnippetDataType7? = null
    /**
     * The pixel value of cornerRadiusDimen, resolved once in init and shared by the badge outline
     * and the rounded background.
     */
    private var cornerRadiusPx: Float
    /**
     * Title top padding while the animation is shown; the next field applies with the static
     * image.
     */
    private val titlePaddingTopWithAnimation: Int
    private val titlePaddingTopWithoutAnimation: Int
    /**
     * Reset values: the alpha used when the data gives none, and the progress shown when animate
     * is false.
     */
    private val defaultAlpha = 1f
    private val defaultProgress = 1f

    private fun getAnimationData() = currentData?.imageData?.animationData

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
        // Reports currentData at tap time, so a tap before any non-null bind passes null.
        this.setOnClickListener {
            interaction?.onImageTextType7V2Click(currentData)
        }

        cornerRadiusPx = resources.getDimensionPixelOffset(cornerRadiusDimen).toFloat()

        titlePaddingTopWithAnimation =
            resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)

        titlePaddingTopWithoutAnimation =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        badge.run {
            // The outline is rebuilt from the view's current size whenever it is requested, so the
            // rounded corners follow size changes.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view ?: return
                    outline?.setRoundRect(
                        Rect(0, 0, view.width, view.height),
                        cornerRadiusPx
                    )
                    view.clipToOutline = true
                }
            }
        }
    }

    /**
     * One shared listener, always removed before it is added again, so it is never attached twice.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            getAnimationData()?.run {
                // Mark the animation as ended
                currentState = 2
            }
        }
    }

    /**
     * Listeners are detached before cancelling, so the cancel cannot reach animatorListener and
     * change currentState.
     */
    fun resetAnimation() {
        lottieAnimationView.run {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    override fun onStop() {
        resetAnimation()
    }

    override fun onStart() {
        getAnimationData()?.run {
            // Only a state of 0 is played again; any other value, including 2 from a finished run,
            // leaves the view as it is.
            if (currentState == 0) {
                lottieAnimationView.run {
                    removeAllAnimatorListeners()
                    addAnimatorListener(animatorListener)
                    playAnimation()
                }
            }
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        // A null item is ignored and currentData keeps the previous item, so clicks and lifecycle
        // callbacks still use that item.
        if (data == null) return

        currentData = data
        val animationData = data.imageData?.animationData

        if (animationData != null) {
            image.visibility = View.GONE

            lottieAnimationView.run {
                // Stops any run from the previous item before its size, repeat and source are
                // replaced.
                resetAnimation()
                visibility = View.VISIBLE
                layoutParams = layoutParams.apply {
                    // Sizes are strings taken as raw pixels: "48" gives 48 px, while null or
                    // "48dp" fails toIntOrNull and falls back to size_24.
                    width = animationData.width?.toIntOrNull()
                        ?: this@run.resources.getDimensionPixelOffset(R.dimen.size_24)
                    height = animationData.height?.toIntOrNull()
                        ?: this@run.resources.getDimensionPixelOffset(R.dimen.size_24)
                }

                // A null repeat counts as true, and a missing repeatCount then means infinite. An
                // explicit false sets repeatCount to 0.
                repeatCount = if (animationData.repeat != false) {
                    animationData.repeatCount ?: LottieDrawable.INFINITE
                } else {
                    0
                }
                repeatMode = LottieDrawable.RESTART

                val imageName = animationData.imageName
                val url = animationData.url

                // imageName wins over url when both are set; with neither, no new source is
                // loaded.
                when {
                    imageName != null -> {
                        setAnimation(imageName)
                    }
                    url != null -> {
                        setAnimationFromUrl(url)
                    }
                }

                // A null animate plays like true. False skips playback, leaves the view at
                // progress 1f, and does not touch currentState.
                if (animationData.animate != false) {
                    removeAllAnimatorListeners()
                    addAnimatorListener(animatorListener)
                    playAnimation()
                } else {
                    progress = defaultProgress
                }
            }
            title.run {
                setPadding(
                    paddingLeft,
                    titlePaddingTopWithAnimation,
                    paddingRight,
                    paddingBottom
                )
            }
        } else {
            lottieAnimationView.visibility = View.GONE
            title.run {
                setPadding(
                    paddingLeft,
                    titlePaddingTopWithoutAnimation,
                    paddingRight,
                    paddingBottom
                )
            }

            resetAnimation()
            image.visibility = View.VISIBLE
            image.setImageData(currentData?.imageData)
        }

        val iconData = data.iconData
        // An empty icon string counts as no icon and hides the view.
        val iconCode = iconData?.icon?.takeIf { it.isNotEmpty() }

        icon.run {
            if (iconData != null && iconCode != null) {
                text = iconCode
                // A null size leaves textSize as it was.
                iconData.size?.let { textSize = it.toFloat() }
                setTextColor(iconData.getColor(context))
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        title.setTextData(
            data.titleData
        )

        val badgeData = data.badge
        badge.run {
            // The badge is shown only when badge data exists and its color resolves, and the fill
            // is clipped by the rounded outline set in init.
            val badgeColor = badgeData?.let { this@ImageTextType7V2View.context.getColorFromData(it.badgeColor) }
            if (badgeColor != null) {
                setBackgroundColor(badgeColor)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        tagView.setZTagDataWithVisibility(data.tagData)

        val bgColorData = data.bgColor
        if (bgColorData != null) {
            val bgColor = bgColorData.getColor(context)
            // bgRounded chooses a background rounded by cornerRadiusPx over a flat color, and a
            // null bgColor removes the background entirely.
            if (data.bgRounded) setRoundedBackgroundView(this, bgColor, cornerRadiusPx)
            else setBackgroundColor(bgColor)
        } else {
            background = null
        }
        // Falling back to 1f stops a reused view from keeping an earlier item's alpha.
        alpha = data.alpha ?: defaultAlpha
    }
}
