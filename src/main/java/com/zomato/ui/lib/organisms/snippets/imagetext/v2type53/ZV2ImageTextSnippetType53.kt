/*
 * A list snippet that binds a V2ImageTextSnippetDataType53 into an inflated layout: title and
 * subtitles, an image sized from its aspect ratio, an optional button, a left or right tag, and a
 * gradient or stroked background. setData drives all binding and stores the data in snippetData,
 * which the click listener and the timer callback read later. When a tag carries a startTime,
 * bindTimerTag subscribes this view to the shared GlobalTimer, and each tick rewrites the tag text
 * in onTimerTick. The host can pause and resume those ticks through subscribeToTimer and
 * unsubscribeFromTimer, which act on the timer captured at the last bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.lifecycle.LifecycleAware
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.extendOutlineLeft
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutSpacing
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.GlobalTimer
import java.text.DecimalFormat

/**
 * interaction is optional; when it is null, tapping the snippet does nothing.
 */
class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: SnippetClickListener? = null
) : ConstraintLayout(
    ctx, attrs, defStyleAttr
), DataSettable<V2ImageTextSnippetDataType53?>, GlobalTimer.TimerSubscriber,
    LifecycleAware {

    /**
     * This is the last bound data. It is read at click time and on every tick to choose between
     * the left and right tag, and it becomes null after setData(null).
     */
    private var snippetData: V2ImageTextSnippetDataType53? = null
    /**
     * This is the fallback when imageData.aspectRatio is null; 1 makes the image as wide as it is
     * tall.
     */
    private val defaultAspectRatio = 1f

    /**
     * This holds GlobalTimer.instance as captured in bindTimerTag. It stays null unless a bound
     * tag has a startTime, so the subscribe and unsubscribe calls then do nothing.
     */
    private var timer: GlobalTimer? = null

    interface SnippetClickListener {
        fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53)
    }
    init {
        // The layout is inflated into this view, so every findViewById call below searches its
        // children.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_53, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The data is read when the click happens, so the callback gets the most recently bound
        // data, and nothing fires before the first non-null bind.
        setOnClickListener {
            snippetData?.let { interaction?.v2ImageTextSnippetType53SnippetClick(it) }
        }

        clipChildren = false;
    }

    /**
     * @param isTriangleRequired: true to show the tag view together with its triangle, false to hide both
     */
    private fun setTagTriangleVisibility(imageTagView: View, isTriangleRequired: Boolean) {
        run {
            if (isTriangleRequired) {
                imageTagView.visibility = View.VISIBLE
                // Both tags share one triangle view, so showing or hiding either tag does the same
                // to that triangle.
                findViewById<View>(R.id.tag_triangle_view).visibility = View.VISIBLE
            } else {
                imageTagView.visibility = View.GONE
                findViewById<View>(R.id.tag_triangle_view).visibility = View.GONE
            }
        }
    }

    /**
     * This shows fixed tag text with micro horizontal and pico vertical padding, and it makes the
     * tag and the triangle visible.
     */
    private fun applyStaticTag(data: TimerData, imageTagView: ZImageTagView) {
        imageTagView.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        imageTagView.bindTag(data)
        val left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        val right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        imageTagView.imageTagView.setPadding(left, top, right, bottom)
        setTagTriangleVisibility(imageTagView, true)
    }

    /**
     * There are three cases: a startTime means a countdown, tagText alone means a static tag, and
     * neither leaves the tag's visibility as it was.
     */
    private fun bindTimerTag(data: TimerData, imageTagView: ZImageTagView) {
        if (data.startTime != null) {
            val initModel = GlobalTimer.InitModel(data, GlobalTimer.defaultTickInterval)
            // The timer is a process-wide singleton. It is created only when none exists and it
            // has not finished, so all snippets share one clock.
            if (GlobalTimer.instance == null && !GlobalTimer.finished) {
                GlobalTimer.instance = GlobalTimer(initModel.timerData, initModel.timerType)
            }
            timer = GlobalTimer.instance
            timer?.let {
                // Subscribing is what drives onTimerTick, which sets the countdown text on each
                // tick.
                it.addSubscriber(this)
                setTagTriangleVisibility(imageTagView, true)
            } ?: apply {
                // When no timer can be had, the tag falls back to showing timerEndText's title as
                // static text.
                data.tagText = data.timerEndText?.title
                applyStaticTag(data, imageTagView)
            }
        } else if (data.tagText != null) {
            applyStaticTag(data, imageTagView)
        }
    }

    override fun subscribeToTimer() {
        timer?.addSubscriber(this)
    }

    override fun unsubscribeFromTimer() {
        // The subscriber is removed directly from the timer's subscribers collection.
        timer?.subscribers?.remove(this)
    }

    override fun onTimerTick(millisLeft: Long, timerData: TimerData) {
        // This mirrors setData's choice: leftTimer wins over rightTimer. If neither is set, only
        // timerData's text changes and no view updates.
        val imageTagView =
            if (snippetData?.leftTimer != null) findViewById<ZImageTagView>(R.id.leftTag) else if(snippetData?.rightTimer != null) findViewById<ZImageTagView>(R.id.rightTag) else null
        // endTime is in seconds and millisLeft is in milliseconds. With endTime 60, a millisLeft
        // of 90,000 counts down, 30,000 shows the end text, and 0 hides the tag.
        if (millisLeft >= (timerData.endTime ?: 0L) * 1000) {
            // Worked example: millisLeft 5,025,000 gives hours 1, minutes 23 and seconds 45, so
            // the text is "ENDS IN 01h:23m:45s". Whole days are counted in the hours field:
            // 25 hours shows as 25h.
            val hours = millisLeft / (1000 * 60 * 60)
            val minutes = (millisLeft / (1000 * 60)) % 60
            val seconds = (millisLeft / 1000) % 60
            val decimalFormat = DecimalFormat("00")
            // With zero hours, the hours field is dropped: 125,000 ms gives "ENDS IN 02m:05s".
            if (hours > 0) {
                // The text is written into the passed TimerData's tagText, which bindTag then
                // renders.
                timerData.tagText?.text = StringBuilder("ENDS IN ").append(
                 decimalFormat.format(hours)).append("h").append(":")
                 .append(decimalFormat.format(minutes)).append("m").append(":")
                 .append(decimalFormat.format(seconds)).append("s").toString()
            } else {
                timerData.tagText?.text = StringBuilder("ENDS IN ").append(
                    decimalFormat.format(minutes)).append("m")
                    .append(":")
                    .append(decimalFormat.format(seconds)).append("s").toString()
            }
            imageTagView?.bindTag(timerData)
            imageTagView?.let {
                // The countdown uses nano vertical padding, while a static tag uses pico.
                val left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                val top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                val right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                val bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                it.imageTagView.setPadding(left, top, right, bottom)
            }
            imageTagView?.let {
                setTagTriangleVisibility(it, true)
            }
        } else if (millisLeft <= 0 || millisLeft > (timerData.endTime ?: 0L) * 1000) {
            imageTagView?.let { setTagTriangleVisibility(it, false) }
        } else {
            timerData.tagText?.text = timerData.timerEndText?.title?.text
            imageTagView?.bindTag(timerData)
            imageTagView?.minimumWidth = Int.MIN_VALUE
            imageTagView?.let {
                val left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                val top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                val right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                val bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                it.imageTagView.setPadding(left, top, right, bottom)
            }
            imageTagView?.let { setTagTriangleVisibility(it, true) }
        }
    }

    override fun onTimerFinish(timerData: TimerData) {
        // nothing to do when the timer finishes
    }

    /**
     * The data is stored before the null check, so setData(null) stops clicks and ticks from using
     * the old data but leaves the views showing it.
     */
    override fun setData(data: V2ImageTextSnippetDataType53?) {
        snippetData = data
        if (data == null) return

        findViewById<ZTextView>(R.id.title)?.bindTextData(ZTextData.create(31, data.titleData, color = R.color.sushi_white))


        findViewById<ZTextView>(R.id.subtitle)?.bindTextData(ZTextData.create(48, data.subtitleData, color = R.color.sushi_white))

        findViewById<ZTextView>(R.id.subtitle2)?.bindTextData(ZTextData.create(22, data.subtitle2Data, color = R.color.sushi_white))

        findViewById<ZTextView>(R.id.subtitle2)?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.size_3)
        findViewById<ZRoundedImageView>(R.id.image)?.setImageData(data.imageData)

        data.imageData?.let { imageData ->
            findViewById<ImageView>(R.id.image)?.apply {
                // The size is changed only when the layout params are ConstraintLayout's. For
                // example, a height of 100 dp at density 2 gives 200 px, and an aspect ratio of
                // 1.5 gives a width of 300 px. Without a height, the size_150 dimension is used.
                val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.let { params ->
                    val aspectRatio = imageData.aspectRatio ?: defaultAspectRatio
                    val calculatedHeight =
                        imageData.height?.dpToPxInt() ?: context.resources.getDimensionPixelOffset(R.dimen.size_150)
                    params.height = calculatedHeight
                    params.width = (calculatedHeight * aspectRatio).toInt()
                }
            }
        }

        // Without buttonData, the button keeps its visibility from the layout or from the previous
        // bind.
        data.buttonData?.let { btnData ->
            findViewById<ZTextView>(R.id.buttontext)?.apply {
                visibility = View.VISIBLE
                setTextViewType(42)
                text = btnData.text
                setTextViewType(42)
                // The text and background colours are applied only when getColorFromData resolves
                // them.
                context.getColorFromData(data.buttonData?.color)?.let {
                    setTextColor(it)
                }
                this.context.getColorFromData(data.buttonData?.bgColor)?.let {
                    this.setRoundedBackgroundView(it,
                        this.context.resources.getDimension(R.dimen.size_4)
                    )
                }
            }
        }

        // The left timer takes precedence. The triangle is hidden here after binding, and for a
        // countdown the next tick shows it again.
        if (data.leftTimer != null) {
            val imageTagView = (findViewById<ZImageTagView>(R.id.leftTag))
            bindTimerTag(data.leftTimer!!, imageTagView)
            findViewById<LinearLayout>(R.id.rightTag).visibility = View.GONE
            findViewById<View>(R.id.tag_triangle_view).visibility = View.GONE
        } else {
            if (data.rightTimer != null) {
                // For the right tag, the shared triangle is mirrored and rotated before it is
                // shown.
                findViewById<View>(R.id.tag_triangle_view).apply {
                    rotationY = 180f
                    rotation = 90f
                }
                val imageTagView = (findViewById<ZImageTagView>(R.id.rightTag))
                bindTimerTag(data.rightTimer!!, imageTagView)
                findViewById<View>(R.id.tag_triangle_view).apply { visibility = View.VISIBLE }
            }
            // The left tag is hidden whenever there is no leftTimer. If rightTimer is also null,
            // the right tag keeps its earlier visibility.
            findViewById<LinearLayout>(R.id.leftTag).visibility = View.GONE
        }

        // The gradient path mutates data.gradientColorData in place, giving it the corner radius
        // and, if present, a pico-wide border stroke. When gradientColorData is null, the
        // cornerRadius path below runs instead.
        data.gradientColorData?.let { gradientColor->
            data.cornerRadius?.let {radius ->
            findViewById<ZRoundedImageView>(R.id.image)?.extendOutlineLeft(
                radius.toInt().dpToPxInt().toFloat()
            )
            // The radius is truncated to whole dp before conversion, so 8.7 becomes 8 dp.
            gradientColor.cornerRadius = radius.toInt().dpToPxInt().toFloat()
            }
            data.borderColor?.let {border->
                gradientColor.strokeColor = ZColorData.create(border)
                gradientColor.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
            setGradientBackground(gradientColor, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        }?:data.cornerRadius?.let {
            findViewById<ZRoundedImageView>(R.id.image)?.extendOutlineLeft(it.toInt().dpToPxInt().toFloat())
            setBackgroundWithStroke(
                context.getColorFromData(data.bgColor)?:resources.getColor(R.color.sushi_red_050),
                it.toInt().dpToPxInt().toFloat(),
                context.getColorFromData(data.borderColor)?:resources.getColor(R.color.sushi_red_100),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),

            )
        }

        findViewById<ZRoundedImageView>(R.id.bgImage)?.setImageData(data.bgImageData)
        findViewById<LinearLayout>(R.id.leftContainer).setLayoutSpacing(R.dimen.size_12)
    }
}
