/*
 * Precomputes the sizes, timings and offsets for a scratch card intro animation from blocker data.
 * create reads the image and the background lottie URL and derives a small image size from a
 * dimension resource and an aspect ratio. It scales that size up for the large image and adds
 * fixed durations. The small-image position fields are mutable and start as null, so they are
 * filled in after construction.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.ScratchCardBlockerDataType1
import com.zomato.ui.atomiclib.data.image.ImageData
import app.resources3.ResourceUtils
import java.io.Serializable

data class ScratchCardIntroAnimViewData(val imageData: ImageData?, val lottieUrl: String?,
                                        val imageSmallWidth: Int, val imageSmallHeight: Int, val imageLargeWidth: Int,
                                        val imageLargeHeight: Int, val introAnimDuration: Long,
                                        val transitionStartDelay: Long, val transitionDuration: Long,
                                        val imageTranslationY: Float, val lottieTranslationY: Float,
                                        val imageTransitionScaleFactor: Float, var imageSmallX: Float? = null,
                                        var imageSmallY: Float? = null) :
        Serializable {
    companion object {
        private const val INTRO_ANIM_DURATION = 350L
        private const val TRANSITION_OUT_DURATION = 450L
        private const val IMAGE_SCALE_FACTOR = 2.5f
        private const val IMAGE_ASPECT_RATIO = 0.83f
        private const val TRANSITION_START_DELAY = 800L

        /**
         * Accepts null input: the image and the lottie URL then stay null, and the fallback aspect
         * ratio is used.
         */
        fun create(type1: ScratchCardBlockerDataType1?): ScratchCardIntroAnimViewData {
            val imageData = type1?.image
            val imageSmallWidth =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_51).toFloat()
            // Height is width divided by the aspect ratio, truncated to an Int. For example, a 51
            // px width with the fallback ratio 0.83 gives 51 / 0.83 ≈ 61.4, so 61 px.
            val imageSmallHeight =
                    (imageSmallWidth / (imageData?.aspectRatio ?: IMAGE_ASPECT_RATIO)).toInt()
            // The large size is 2.5 times the small one, kept as floats until passed on. A 51 x 61
            // image becomes 127.5 x 152.5, which is truncated to 127 x 152.
            val imageLargeWidth = imageSmallWidth * IMAGE_SCALE_FACTOR
            val imageLargeHeight = imageSmallHeight.toFloat() * IMAGE_SCALE_FACTOR
            val imageTransitionY = ResourceUtils.getDimension(R.dimen.size_100)
            // The image and the lottie are offset by the same distance in opposite directions. A
            // transition scale factor of 1 / 2.5 = 0.4 brings the large size back to the small
            // one.
            return ScratchCardIntroAnimViewData(imageData = imageData, lottieUrl = type1?.bgAnimationData?.url,
                    imageSmallWidth = imageSmallWidth.toInt(), imageSmallHeight = imageSmallHeight,
                    imageLargeWidth = imageLargeWidth.toInt(),
                    imageLargeHeight = imageLargeHeight.toInt(),
                    introAnimDuration = INTRO_ANIM_DURATION, transitionStartDelay = TRANSITION_START_DELAY,
                    transitionDuration = TRANSITION_OUT_DURATION,
                    imageTranslationY = imageTransitionY, lottieTranslationY = -imageTransitionY,
                    imageTransitionScaleFactor = 1 / IMAGE_SCALE_FACTOR.toFloat())
        }
    }
}
