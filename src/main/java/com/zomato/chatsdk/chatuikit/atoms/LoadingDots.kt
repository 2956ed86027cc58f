/*
 * Animates a row of three small grey dots that bounce upward one after another, as a loading
 * indicator. Setup precomputes each dot's start, peak and end times within one 900 ms cycle and
 * builds the dot views. A single repeating ValueAnimator then maps each frame time to an upward
 * translation per dot. The animator is created lazily, started when the view is attached and
 * visible, and ended on detach or when hidden. Once it exists, computeKeyframes and createDots
 * return early, so the timings and dots stay fixed.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources2.ResourceHelper
import foundation.base.helpers.functions.getItemAt
import com.zomato.chatsdk.chatuikit.R
import androidx.core.content.ContextCompat

class LoadingDots @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var dotCount = 0
    private var dotViews: MutableList<View>? = null
    // dot layout width and height
    private var dotSize = 0
    // whole animation duration
    private var animationDuration = 0
    // delay before first dot bounce
    private var startDelay = 0
    // bounce up + bounce down duration
    private var bounceDuration = 0
    // half of this.bounceDuration
    private var halfBounceDuration = 0
    // max height of a dot at the end of its bounce up
    private var bounceHeight = 0
    // animator for all dots
    private var animator: ValueAnimator? = null
    // whether the view is attached to a window
    private var attached = false
    // bounce up start time of each dot
    private var bounceStarts: IntArray? = null
    // bounce up end + bounce down start time of each dot
    private var bouncePeaks: IntArray? = null
    // bounce down end time of each dot
    private var bounceEnds: IntArray? = null


    /**
     * Needs dotCount of at least 2, since step divides by dotCount - 1. With the values from
     * initView: range = 900 - (20 + 400) = 480 and step = 240. The dots start at 20, 260 and 500,
     * peak at 220, 460 and 700, and end at 420, 660 and 900.
     */
    private fun computeKeyframes() {
        if (animator != null) return
        val animationRange = animationDuration - (startDelay + bounceDuration)
        val step = animationRange / (dotCount - 1)
        halfBounceDuration = bounceDuration / 2
        // precompute animation frame boundaries
        bounceStarts = IntArray(dotCount)
        bouncePeaks = IntArray(dotCount)
        bounceEnds = IntArray(dotCount)
        for (i in 0 until dotCount) {
            val start = startDelay + step * i
            bounceStarts!![i] = start
            bouncePeaks!![i] = start + halfBounceDuration
            bounceEnds!![i] = start + bounceDuration
        }
    }

    private fun startAnimation() {
        if (animator != null) return
        computeKeyframes()
        // Runs before animator is assigned, so the dots built in initView are removed and
        // recreated once here.
        createDots(context)
        animator = ValueAnimator.ofInt(0, animationDuration).apply {
            addUpdateListener { valueAnimator ->
                val dotViewCount = dotViews?.size ?: dotCount
                val t = valueAnimator.animatedValue as? Int ?: 0
                // During the first 20 ms of each cycle the dots keep their last translation; the
                // previous frame near 900 already left every dot at rest.
                if (t < startDelay) return@addUpdateListener
                for (i in 0 until dotViewCount) {
                    val dot = dotViews?.getItemAt(i)
                    val start = bounceStarts?.getOrNull(i) ?: 0
                    var scale = 0f

                    if (t >= start) {
                        if (t < (bouncePeaks?.getOrNull(i) ?: 0)) {
                            // Rising half, where scale goes from 0 to 1 over halfBounceDuration;
                            // dot 0 at t=120 gives (120-20)/200 = 0.5.
                            scale = (t - start).toFloat() / halfBounceDuration
                        } else if (t < (bounceEnds?.getOrNull(i) ?: 0)) {
                            // Falling half, where scale goes from 1 back to 0; dot 0 at t=320
                            // gives 1 - (320-20-200)/200 = 0.5. Outside its window a dot keeps
                            // scale 0 and rests.
                            scale = 1 - (t - start - halfBounceDuration).toFloat() / halfBounceDuration
                        }
                    }

                    // A negative translation lifts the dot, up to bounceHeight pixels at the peak.
                    val dotHeight = 0 + (-bounceHeight - 0) * scale
                    dot?.translationY = dotHeight
                }
            }
            duration = animationDuration.toLong()
            // Loops until end() is called on detach or when the view is hidden.
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private fun initView() {
        dotCount = 3
        dotSize = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        animationDuration = 900
        startDelay = 20
        bounceDuration = 400
        bounceHeight = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        computeKeyframes()
        createDots(context)
    }

    private fun createDots(context: Context) {
        if (animator != null) return
        removeAllViews()
        // create dots
        dotViews = mutableListOf()
        val dotParams = LayoutParams(dotSize, dotSize)
        // Spacer views of width size_2 sit between the dots, with none after the last dot.
        val dotDividerParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.size_2), dotSize)
        for (i in 0 until dotCount) {
            val dotView: ImageView = ImageView(context).apply {
                setImageResource(R.drawable.dots)
            }
            // The dot drawable is recoloured only if it is a GradientDrawable; otherwise it keeps
            // its own colour.
            val drawable = dotView.drawable as? GradientDrawable
            drawable?.setColor(ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_600))
            addView(dotView, dotParams)
            dotViews?.add(dotView)
            if (i < dotCount - 1) {
                val dotView: View = View(context)
                addView(dotView, dotDividerParams)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        startAnimation()
        // Starts only if the view is already visible; otherwise setVisibility starts the animator
        // when it becomes VISIBLE.
        if (visibility == VISIBLE) animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        animator?.end()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // extend bottom edge so we have enough vertical space to draw dots (without clipping)
        setMeasuredDimension(measuredWidth, measuredHeight + bounceHeight)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            VISIBLE -> {
                startAnimation()
                // Starts only when attached and not already running, so repeated VISIBLE calls do
                // not restart the cycle from zero.
                if (attached) animator?.let { if (!it.isRunning) it.start() }
            }
            GONE, INVISIBLE -> animator?.end()
        }
    }

    init {
        initView()
    }

    companion object
}
