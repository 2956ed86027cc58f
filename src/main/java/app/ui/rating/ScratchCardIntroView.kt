/*
 * Plays a scratch-card intro as an overlay: the whole view fades in while an image slides up and a
 * Lottie animation loaded from a URL plays. setData places both from the data, then starts the
 * fade and the slide with the same duration. The fade's end action calls onAnimationEnd through
 * IntroEndRunnable. A click cancels the Lottie animation, hides the view and reports onCardClick,
 * while hide removes the view from its parent.
 */
package app.ui.rating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.data.ScratchCardIntroAnimViewData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadImage
import kotlinx.android.synthetic.main.scratch_card_intro_anim_view.view.*

class ScratchCardIntroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     var interaction: ScratchCardInteraction? = null)
    : FrameLayout(context, attrs), DataSettable<ScratchCardIntroAnimViewData?> {

    // Last value passed to setData, including null.
    var currentData: ScratchCardIntroAnimViewData? = null

    companion object {
        const val TARGET_ALPHA = 1f
        @JvmField
        val OFFSET_Y = ResourceUtils.getDimension(R.dimen.size_90)
    }

    private fun setImageData(data: ScratchCardIntroAnimViewData) {
        // The image takes the data's large size, replacing the width set in init.
        val layoutParams = FrameLayout.LayoutParams(data.imageLargeWidth, data.imageLargeHeight)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        imageView.layoutParams = layoutParams
        imageView.translationY = data.imageTranslationY
        imageView.loadImage(ZImageData.create(data.imageData))
    }

    private fun setLottieData(data: ScratchCardIntroAnimViewData) {
        lottieAnimationView.translationY = data.lottieTranslationY
        lottieAnimationView.setAnimationFromUrl(data.lottieUrl)
    }

    override fun setData(data: ScratchCardIntroAnimViewData?) {
        currentData = data
        // Null data is only stored; the view keeps its current state.
        data?.let {
            setImageData(it)
            setLottieData(it)
            // Alpha starts at 0 so the fade to TARGET_ALPHA is visible.
            alpha = 0f
            // Starts the image OFFSET_Y below its target, and the animation below returns it to
            // imageTranslationY; for example, a target of 20 with an offset of 90 starts at 110.
            imageView.translationY = imageView.translationY + OFFSET_Y
            visibility = View.VISIBLE
            animate().alpha(TARGET_ALPHA).setDuration(it.introAnimDuration).withEndAction(IntroEndRunnable(this)).start()
            imageView.animate().translationY(it.imageTranslationY).setInterpolator(DecelerateInterpolator())
                    .setDuration(it.introAnimDuration).start()
            lottieAnimationView.playAnimation()
        }
    }

    init {
        inflate(context, R.layout.scratch_card_intro_anim_view, this)
        // Reassigning the params object makes the new width take effect.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_51)
        }
        setOnClickListener {
            clearAnimation()
            lottieAnimationView.cancelAnimation()
            visibility = View.GONE
            interaction?.onCardClick()
        }
    }

    interface ScratchCardInteraction {
        fun onAnimationEnd()
        fun onHide()
        fun onCardClick()
    }

    fun hide() {
        // Hidden first, then detached when the parent is a ViewGroup.
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }
}
