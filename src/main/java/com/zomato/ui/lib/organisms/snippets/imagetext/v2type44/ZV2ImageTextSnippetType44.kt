/*
 * A horizontal card view that binds an image, a title and two subtitles from its data, passes
 * clicks with the current data to an optional Interaction, and plays attention animations on the
 * image. setData stores the data and binds the views. When startImageAnimationOnBind is set, it
 * posts playContainerAnimations after a delay, and that method starts one animation for each
 * configured type. The wobble type runs playShakeLoop, which pairs a rotation shake with an upward
 * jump that falls back with a bounce. The shake's end listener posts the loop again while
 * shakeCount stays below the data's max repeat count. Clipping is turned off up the parent chain
 * so the moving image is not cut off.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

import app.ui.util.ScaleUpListener
import app.ui.kit.lib.util.YAxisBounceListener
import app.ui.rv.AnimationUtils2
import app.ui.rv.DataSettable

import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_44.view.*

class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attributeSet, defStyleAttr), DataSettable<V2ImageTextSnippetDataType44?> {

    // Receives the bound data when the whole snippet is tapped, and is called only while
    // currentData is non-null.
    interface Interaction {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44)
    }

    // Rotation keyframes in degrees that swing in alternate directions with shrinking size and end
    // at 0, so the image finishes upright.
    private val imageShakeAnimDistanceLazy =
        lazy { floatArrayOf(0f, -8f, 6f, -4f, 2f, -1f, 1f, -0.5f, 0f) }

    private val shakeStartDelay = 100L
    private val shakeDuration = 900L
    private val shakeAcceleration = 1.6f

    // Share of the image height that the first jump rises; for a 200px tall image the jump is
    // 35px.
    private val firstBounceHeightRatio = 0.175f
    // Fallback jump distance used while the image height is still 0, for example before layout.
    private val firstBounceDefaultDistance: Float = 10.dpToPxInt().toFloat()
    private val firstBounceStartDelay = 150L
    private val firstBounceDuration = 300L
    private val bounceDuration = 500L

    // Wait before bound animations start, and before the first shake of a loop.
    private val animationStartDelay = 500L

    // Counts finished shakes; it is reset to 0 each time playContainerAnimations starts a wobble.
    private var shakeCount = 0

    var currentData: V2ImageTextSnippetDataType44? = null

    private val imageShakeAnimDistanceArr: FloatArray
        get() = imageShakeAnimDistanceLazy.value

    // Builds a new animator on each read, animating translationY from its current value back to 0
    // with a bounce, so it lands the image after the first jump.
    private val imageBounceAnimator: ObjectAnimator
        get() = ObjectAnimator.ofFloat(
            image,
            View.TRANSLATION_Y,
            0f
        ).apply {
            duration = bounceDuration
            interpolator = BounceInterpolator()
        }

    // A new animator on each read, so the jump distance uses the image height at that moment.
    private val imageFirstBounceAnimator: ObjectAnimator
        get() {
            val distanceToAnim =
                if (image.height != 0) (image.height * firstBounceHeightRatio) else firstBounceDefaultDistance

            return ObjectAnimator.ofFloat(
                image,
                View.TRANSLATION_Y,
                -distanceToAnim
            ).apply {
                interpolator = DecelerateInterpolator()
                startDelay = firstBounceStartDelay
                duration = firstBounceDuration
            }
        }

    // A new animator on each read, so each loop pass adds listeners to a fresh object rather than
    // stacking them on one.
    private val imageShakeAnimator: ObjectAnimator
        get() = ObjectAnimator.ofFloat(
            image,
            View.ROTATION,
            *imageShakeAnimDistanceArr
        ).apply {
            interpolator = AccelerateInterpolator(shakeAcceleration)
            startDelay = shakeStartDelay
            duration = shakeDuration
        }

    init {
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_44, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // Lets the image draw outside this layout while it is moved or rotated.
        clipChildren = false


        // During construction this view has no parent yet, so the walk stops when it reaches this
        // view and leaves it unchanged; that is why clipChildren is set directly above.
        disableClipChildren(image)
        setOnClickListener {
            currentData?.let {
                interaction?.v2ImageTextSnippetType44SnippetClick(it)
            }
        }
    }

    // Lets the image animate outside its bounds by turning off clipping up the parent chain.
    fun disableClipChildren(view: View) {
        // A view without a parent ends the walk and is left unchanged itself, even if it is a
        // ViewGroup.
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) view.clipChildren = false
        if (view.parent is View) {
            val parent = view.parent as View
            disableClipChildren(parent)
        }
    }

    // Runs the wobble with the first bounce, then schedules itself again until the max repeat count is reached.
    fun playShakeLoop(config: ContainerAnimationConfig?, delay: Long) {
        // With null data or no max count the limit is 0, so nothing plays; with a max of 3, three
        // shakes run.
        if (shakeCount < (currentData?.imageAnimationMaxRepeatCount ?: 0)) {
            val shakeAnimator = imageShakeAnimator
            val bounceAnimator = imageFirstBounceAnimator

            shakeAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Each finished shake counts once and schedules the next one after the repeat
                    // interval, or at once if none is set; the recursion ends when the count
                    // reaches the limit.
                    shakeCount++
                    playShakeLoop(config, currentData?.imageAnimationRepeatInterval ?: 0)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })

            bounceAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Second stage of the jump: drop back to rest with a bounce.
                    imageBounceAnimator.start()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })

            object : Runnable {
                override fun run() {
                    // Attachment is checked when the runnable runs; if the view was detached
                    // during the delay nothing starts, no end callback fires and the loop stops.
                    if (image != null && image.isAttachedToWindow) {
                        shakeAnimator.start()
                        bounceAnimator.start()
                    }
                }
            }.let {
                // The first pass waits animationStartDelay; later passes wait the repeat interval.
                image.postDelayed(it, delay)
            }
        }
    }

    fun playContainerAnimations() {
        currentData?.imageData?.containerAnimation?.let { animations ->

            animations.forEach {

                // Each list entry is handled on its own, so several animations of different types
                // can start together.
                if (it.containerAnimationType == "wobble_with_y_axis_bounce") {
                    shakeCount = 0
                    playShakeLoop(it.containerAnimationConfig, animationStartDelay)
                } else if (image != null && it.containerAnimationType != null) {

                    if (it.containerAnimationType == "y_axis_bounce") {
                        // Lifts the image 11dp over 350ms.
                        AnimationUtils2.yAxisBounce(
                            viewToAnimate = image,
                            animDuration = 350,
                            interpolator = DecelerateInterpolator(),
                            translationY = -11.dpToPxInt().toFloat()
                        ).apply {
                            addListener(
                                YAxisBounceListener(image)
                            )
                            start()
                        }

                    } else if (it.containerAnimationType == "z_axis_bounce") {
                        // Scales the image up to 1.45 times over 450ms.
                        AnimationUtils2.zAxisBounce(
                            viewToAnimate = image,
                            animDuration = 450,
                            maxZoom = 1.45f
                        ).apply {
                            addListener(
                                ScaleUpListener(image)
                            )
                            start()
                        }
                    }
                }
            }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType44?) {
        currentData = data
        // Null data clears currentData, so later clicks are ignored, but the views keep their
        // earlier content.
        if (data == null) {
            return
        }

        image.setImageData(data.imageData)
        image.alpha = data.imageAlpha

        title.setTextData(data.titleData)

        subtitle.bindTextData(ZTextData.create(22, data.subtitleData))

        subtitle2.bindTextData(ZTextData.create(22, data.subtitle2Data, color = R.color.sushi_red_500))

        val color = context.getColorFromData(data.bgColor)
        // When no colour resolves, the background is set to transparent so a reused view does not
        // keep an earlier colour.
        if (color != null) setBackgroundColor(color) else setBackgroundColor(resources.getColor(R.color.color_transparent))

        if (data.startImageAnimationOnBind) {
            object : Runnable {
                override fun run() {
                    if (image != null && image.isAttachedToWindow) {
                        playContainerAnimations()
                    }
                }
            }.let {
                // playContainerAnimations reads currentData when it runs, so if new data is bound
                // within the delay, the newer data's animations play.
                image.postDelayed(it, animationStartDelay)
            }
        }
    }

}
