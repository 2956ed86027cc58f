/*
 * Shows a countdown: a progress bar and a large number counting seconds down, an optional title
 * and subtitle whose %s gets a seconds value, and optional right and bottom buttons. setData
 * stores the item, and setupTimerData reads the starting seconds from the timer title text into
 * initialTime. setData then starts a one-second CountDownTimer that updates the bar, number and
 * subtitle on each tick. Expiry, or a start value of zero or less, goes through finishTimer, which
 * notifies the interaction and drops the timer. The view registers as the observer's handler, and
 * onDestroy cancels any running countdown.
 */
package app.snippets.timer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.auth.social.ListUtils
import lib.base.android.commons.lifecycle.LifecycleHandler as LifecycleCallbacks
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setProgressColor
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.layout_timer_snippet_type_2.view.*

class TimerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val timerInteraction: TimerSnippetInteraction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<TimerSnippetDataType2?>, LifecycleCallbacks {
    // Read by the ticks, finishTimer and the button listeners, so they use the latest bound item.
    // setData skips null, so this is never reset to null once set.
    private var currentData: TimerSnippetDataType2? = null
    // Holds at most one countdown. finishTimer, onDestroy and each non-null rebind cancel it and
    // set it to null.
    private var countDownTimer: CountDownTimer? = null
    // The paddings are resolved once at construction.
    private val sidePadding: Int = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
    private val verticalPadding: Int = getPixelOffset(context, R.dimen.sushi_spacing_macro)
    private val nanoPadding: Int = getPixelOffset(context, R.dimen.sushi_spacing_nano)

    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_2, this)
        // Hands this view to the observer as its handler; onDestroy is the only callback here that
        // does anything.
        lifecycleObserver?.setHandler(this)
    }

    private fun setupTimerData(data: TimerSnippetDataType2?) {
        // The timer title text holds the remaining seconds
        val remainingTime = data?.timerData?.title?.text?.toLong()
        // toLong throws on non-numeric text. A null item or title text leaves initialTime and the
        // bar untouched, but the colors and text below are still applied.
        if (data != null && remainingTime != null) {
            // Written into the data object itself, so setData's countdown and title formatting
            // read it afterwards.
            data.initialTime = remainingTime
            // Zero or negative time finishes at once and returns before the colors and title are
            // applied. setData then starts no countdown, because initialTime is not positive.
            if (remainingTime <= 0) {
                finishTimer()
                return
            }

            // With title "30" and no maxTime, max is 30 and progress is 30, a full bar that each
            // tick lowers by one.
            progressTimer.max = data.timerData?.maxTime ?: data.initialTime.toInt()
            progressTimer.progress = data.initialTime.toInt()
            // The secondary layer fills the whole track, so the part the primary progress has left
            // shows in the secondary color.
            progressTimer.secondaryProgress = progressTimer.max
        }

        // Missing colors fall back to the red 200/500 pair. If the secondary color doesn't
        // resolve, the tint is left as it was.
        getColorFromData(
            context,
            data?.timerData?.secondaryColor
                ?: ColorData("red", "200")
        )?.let {
            progressTimer.secondaryProgressTintList = ColorStateList.valueOf(it)
        }
        progressTimer.setProgressColor(
            data?.timerData?.primaryColor
                ?: ColorData("red", "500")
        )
        progressTimerText.setMarkdownOrTextData(
            ZTextData.create(
                42,
                data?.timerData?.title,
                color = R.color.sushi_grey_900
            )
        )
    }

    // Only text containing %s is formatted; for example, "Ends in %s" with 12 gives "Ends in 12".
    // Null or other text is returned unchanged.
    fun formatText(text: String?, value: Int): String? {
        if (text?.contains("%s") == true) return String.format(text, value)
        return text
    }

    // Reports the finish with the bound timer's click action, then stops and forgets any
    // countdown; with no countdown, the cancel is skipped.
    fun finishTimer() {
        timerInteraction?.onTimerFinish(currentData?.timerData?.clickAction)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Does nothing when the item has no subtitle, so the subtitle keeps its existing visibility
    // and text.
    fun updateSubtitle(seconds: Long) {
        currentData?.subtitleData?.let {
            subtitle.visibility = VISIBLE
            subtitle.setMarkdownOrTextData(
                ZTextData.create(
                    13,
                    it,
                    formatText(it.text, seconds.toInt()),
                    color = R.color.sushi_black,
                    maxLines = 2
                )
            )
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // A null item is ignored: the previous item, views and any running countdown stay as they are.
    override fun setData(data: TimerSnippetDataType2?) {
        data?.let {
            currentData = data
            // The rounded background and padding apply only when both fields are set and the color
            // resolves; otherwise both are left as they were.
            if (data.shouldShowBGOverlay != null && data.backgroundColor != null) {
                val color = getColorFromData(context, data.backgroundColor)
                if (color != null) {
                    val gd = GradientDrawable()
                    gd.cornerRadius = 20f
                    gd.setColor(color)
                    background = gd
                    setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
                }
            }
            setupTimerData(data)
            // One countdown per view. A rebind replaces any running countdown with one for the
            // newly bound data.
            countDownTimer?.cancel()
            countDownTimer = null
            // initialTime holds the value setupTimerData just parsed, or the value the item
            // already carried if its title text was missing.
            if (data.initialTime > 0) {
                // The total span is initialTime seconds, with a tick each second; for example, 30
                // gives 30000 ms.
                countDownTimer = object : CountDownTimer(data.initialTime * 1000, 1000) {
                    override fun onFinish() {
                        finishTimer()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if (millisUntilFinished <= 0) {
                            onFinish()
                        } else {
                            // toSeconds truncates, so 29990 ms left shows 29; the bar and the
                            // number move in whole seconds.
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            progressTimer.progress = seconds.toInt()
                            progressTimerText?.setTextData(
                                ZTextData.create(
                                    42,
                                    currentData?.timerData?.title?.apply {
                                        // This changes the stored title object, so rebinding the
                                        // same item later parses this lower value as its start.
                                        text =
                                            String.format("%d", seconds)
                                    }, color = R.color.sushi_grey_900
                                )
                            )
                            updateSubtitle(seconds)
                        }
                    }
                }
                countDownTimer?.start()
            }

            // The title's %s is filled once with the starting seconds and, unlike the subtitle, is
            // not refreshed on each tick.
            if (data.titleData != null) {
                title.visibility = VISIBLE
                title.setMarkdownOrTextData(
                    ZTextData.create(
                        11,
                        data.titleData,
                        formatText(data.titleData?.text, data.initialTime.toInt()),
                        color = R.color.sushi_grey_700
                    )
                )
            }

            // Shows the subtitle with the starting seconds until the first tick replaces them.
            updateSubtitle(data.initialTime)

            // Without a click action, the button stays visible but is made non-clickable.
            if (data.rightButtonData != null) {
                rightButton.visibility = VISIBLE
                rightButton.setButtonData(data.rightButtonData)
                rightButton.setPadding(nanoPadding, verticalPadding, nanoPadding, verticalPadding)
                data.rightButtonData?.clickAction?.let { clickAction ->
                    rightButton.setOnClickListener {
                        // Sends the action captured at bind time, together with the item read at
                        // click time.
                        timerInteraction?.onButtonClicked(clickAction, currentData)
                        JsonHolder.helper?.getTracker()?.let { tracker ->
                            ListUtils.trackPayload(tracker, data.rightButtonData)
                        }
                    }
                } ?: run {
                    rightButton.isClickable = false
                }
            } else {
                rightButton.visibility = GONE
            }

            // Same rules as the right button, without the padding override.
            if (data.bottomButtonData != null) {
                bottomButton.visibility = VISIBLE
                bottomButton.setButtonData(data.bottomButtonData)
                data.bottomButtonData?.clickAction?.let { clickAction ->
                    bottomButton.setOnClickListener {
                        timerInteraction?.onButtonClicked(clickAction, currentData)
                        JsonHolder.helper?.getTracker()?.let { tracker ->
                            ListUtils.trackPayload(tracker, data.bottomButtonData)
                        }
                    }
                } ?: run {
                    bottomButton.isClickable = false
                }
            } else {
                bottomButton.visibility = GONE
            }
        }
    }

    // These are empty, so the countdown keeps running while the screen is paused or stopped.
    override fun onResume() {}
    override fun onPause() {}
    override fun onStart() {}
    override fun onStop() {}
}
