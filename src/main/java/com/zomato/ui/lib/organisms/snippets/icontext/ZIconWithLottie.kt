/*
 * Shows a save toggle as an icon-font glyph with instruction text, or as a Lottie animation in the
 * same frame. Call setData first: it stores the config, shows the title and icon only when both
 * states carry one, registers one animator listener, and picks the icon text size from the
 * screen's real width. updateState then either plays the animation or shows the ON or OFF icon and
 * title. When the animation starts, the listener switches to the ON title and hides the icon; when
 * it ends, it shows the ON icon and hides the animation.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import app.ui.json.holder.JsonHolder

class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var inflatedView: View
    lateinit var iconView: ZIconFontTextView
    lateinit var animationView: LottieAnimationView
    lateinit var instructionView: ZTextView
    /**
     * This is null until setData runs, and every read uses safe calls, so an earlier updateState
     * finds every config value null.
     */
    var buttonConfig: BoomarkButtonConfig? = null

    init {
        inflatedView = inflate(context, R.layout.icon_with_lottie, this)
        iconView = inflatedView.findViewById<ZIconFontTextView>(R.id.icon)
        val circle = inflatedView.findViewById<FrameLayout>(R.id.circle)
        animationView = inflatedView.findViewById<LottieAnimationView>(R.id.animation)
        instructionView = inflatedView.findViewById<ZTextView>(R.id.instruction)

    }

    /**
     * When true, the view is shown and playback starts even if the url is null and nothing was
     * loaded. When false, the view is hidden, stopped and reset to progress 0, so the next play
     * starts from the first frame.
     */
    private fun setAnimation(isAnimation: Boolean) {
        if (isAnimation) {
            animationView.visibility = VISIBLE
            val url = buttonConfig?.animationData?.url
            var animationUrl =
                "https://cdn.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json"
            // This known animation is bundled, so it is loaded locally
            if (animationUrl == url) {
                animationView.setAnimation(R.raw.bookmark)
            } else {
                url?.let {
                    animationUrl = it.toString()
                    animationView.setAnimationFromUrl(animationUrl)
                }
            }
            animationView.playAnimation()
        } else {
            animationView.visibility = GONE
            animationView.cancelAnimation()
            animationView.progress = 0f
        }
    }

    /**
     * updateState passes its animate flag as isSaved, and the end listener passes false, so only
     * those calls reach the helper, and only if it is set.
     */
    fun showIcon(isSaved: Boolean, iconData: ZIconData?) {
        iconView.visibility = View.VISIBLE
        iconView.bindIconData(iconData)
        if(isSaved){
            JsonHolder.helper?.attachView(iconView)
        }
    }

    fun updateState(isBookmarked: Boolean, animate: Boolean) {
        // The icon is hidden first; each branch shows it again through showIcon except the
        // animation branch, where onAnimationEnd brings it back.
        iconView.visibility = GONE
        if (isBookmarked) {
            if (animate && buttonConfig?.animationData?.url?.isNotEmpty() == true) {
                setAnimation(true)
            } else {
                val iconData = buttonConfig?.buttonStateON?.icon
                showIcon(animate, ZIconData.fromIconData(iconData))
                instructionView.text = buttonConfig?.buttonStateON?.title?.text
                setAnimation(false)
            }
        } else {
            setAnimation(false)
            val iconData = buttonConfig?.buttonStateOFF?.icon
            showIcon(animate, ZIconData.fromIconData(iconData))
            instructionView.text = buttonConfig?.buttonStateOFF?.title?.text
        }
    }

    fun setData(zIconButtonWithLottieData: BoomarkButtonConfig) {
        buttonConfig = zIconButtonWithLottieData

        instructionView.visibility =
            if (buttonConfig?.buttonStateON?.title != null && buttonConfig?.buttonStateOFF?.title != null ) VISIBLE else GONE
        iconView.visibility =
            if (buttonConfig?.buttonStateON?.icon != null && buttonConfig?.buttonStateOFF?.icon != null ) VISIBLE else GONE

        // Clearing first means repeated setData calls leave only this one listener, so the
        // callbacks never run twice.
        animationView.removeAllAnimatorListeners()
        animationView.addAnimatorListener(object : Animator.AnimatorListener {


            override fun onAnimationStart(p0: Animator) {
                instructionView.text = buttonConfig?.buttonStateON?.title?.text
                iconView.visibility = GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                val iconData = buttonConfig?.buttonStateON?.icon
                showIcon(false, ZIconData.fromIconData(iconData))
                setAnimation(false)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })

        val realSize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            realSize
        )
        // This is compared with the display's real width in pixels: a width of 1440 gets size_4,
        // while 1080 gets size_6 because the test is strict.
        val maxWidth = 1080

        // Wider screens get the smaller icon text size
        if(realSize.x > maxWidth) {
            iconView.setTextSize(getPixelOffset(context, R.dimen.size_4).toFloat())
        } else {
            iconView.setTextSize(getPixelOffset(context, R.dimen.size_6).toFloat())
        }

    }
}
