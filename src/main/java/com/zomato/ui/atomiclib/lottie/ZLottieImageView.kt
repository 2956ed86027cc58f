package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageData

/**
 * One slot that shows either a lottie animation or a plain image: data with an animation url plays
 * the animation (the image is hidden), any other data loads its image (the animation is hidden).
 * Null data hides both.
 */
class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val lottieAnimationView: ZLottieAnimationView = ZLottieAnimationView(context)
    val imageView: ImageView = ZRoundedImageView(context)

    init {
        addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: ZImageData?) {
        val animationUrl = data?.animationData?.url
        if (!animationUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.setAnimationFromUrl(animationUrl)
            if (data.animationData?.animate != false) lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.visibility = View.GONE
            imageView.visibility = if (data == null) View.GONE else View.VISIBLE
            imageView.loadZImageData(data)
        }
    }
}
