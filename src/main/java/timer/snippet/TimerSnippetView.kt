/*
 * A CardView that shows a title and a circular subtitle counting down the data's timeInMillis as
 * minutes:seconds once per second. setData styles the title and subtitle, styles the card from
 * cardUIData or from femto-spacing defaults, then cancels any earlier CountDownTimer and starts a
 * new one. Each tick writes the formatted time into the subtitle data held in currentData and
 * re-renders the subtitle; when the timer finishes, the subtitle is hidden until the next bind
 * makes it visible again. findCachedView memoizes view lookups for both setData and the timer
 * callbacks.
 */
package timer.snippet

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import java.util.HashMap
import java.util.concurrent.TimeUnit

class TimerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle), DataSettable<TimerSnippetDataType1?> {

    /**
     * Both spacings are read once, when the view is constructed.
     */
    val pageSideSpacing = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
    val femtoSpacing = getPixelOffset(context, R.dimen.sushi_spacing_femto)

    private var countDownTimer: CountDownTimer? = null
    /**
     * The latest bound data; tick callbacks read the subtitle through this field instead of a
     * captured copy.
     */
    var currentData: TimerSnippetDataType1? = null

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_1, this)
    }

    override fun setData(data: TimerSnippetDataType1?) {
        data?.let {
            currentData = it
            val title: ZTextView = findCachedView(R.id.title)
            title.setMarkdownOrTextData(
                ZTextData.create(
                    type = 13,
                    textData = it.titleData,
                    color = R.color.sushi_black
                )
            )
            title.compoundDrawablePadding = getPixelOffset(context, R.dimen.sushi_spacing_macro)
            // The stroke uses the data's subtitle color, or green 600 when that color resolves to
            // null.
            val subTitle: ZCircularTextView = findCachedView(R.id.subtitle)
            subTitle.setStrokeColor(
                getColorFromData(
                    context,
                    it.subtitleData?.color
                ) ?: ContextCompat.getColor(context, R.color.sushi_green_600)
            )
            subTitle.setSolidColor(ContextCompat.getColor(context, R.color.sushi_white))
            subTitle.setStrokeWidth(getPixelOffset(context, R.dimen.sushi_spacing_pico))
            subTitle.visibility = View.VISIBLE
            // When cardUIData is present, it supplies elevation and radius, with page-side content
            // padding and the data's background color, falling back to white.
            if (it.cardUIData != null) {
                it.cardUIData?.let { cardUIData ->
                    cardElevation = cardUIData.elevation
                    radius = cardUIData.radius
                    setContentPadding(pageSideSpacing, pageSideSpacing, pageSideSpacing, pageSideSpacing)
                    setCardBackgroundColor(getColorFromData(context, it.bgColor) ?:
                    ContextCompat.getColor(context, R.color.sushi_white))
                }
            } else {
                // Without cardUIData, femto spacing sets elevation, radius and padding.
                cardElevation = femtoSpacing.toFloat()
                radius = femtoSpacing.toFloat()
                setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
                setCardBackgroundColor(null)
            }
            // Each bind cancels the previous timer and starts a new one from this data's duration.
            countDownTimer?.cancel()
            countDownTimer = null
            if(countDownTimer == null) {
                // The timer ticks every 1000 ms. A null timeInMillis gives a zero duration, so the
                // timer finishes at once and the subtitle is hidden.
                countDownTimer = object : CountDownTimer(it.timeInMillis ?: 0L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val subtitle: ZCircularTextView? = findCachedView(R.id.subtitle)
                        subtitle?.let {
                            // The bound subtitle data is changed in place. Minutes are not capped
                            // and seconds are the remainder: 125000 ms gives 2 and 125 - 120 = 5,
                            // shown as "2:05", and 3725000 ms gives "62:05".
                            currentData?.subtitleData?.apply {
                                text =
                                    String.format(
                                        "%d:%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    )
                            }
                            // Re-renders the subtitle from the updated data in green 600.
                            it.setTextData(
                                ZTextData.create(
                                    type = 21,
                                    textData = currentData?.subtitleData,
                                    color = R.color.sushi_green_600
                                )
                            )
                        }
                    }

                    // Hides the subtitle when the countdown ends.
                    override fun onFinish() {
                        val subtitle: ZCircularTextView? = findCachedView(R.id.subtitle)
                        subtitle?.let {
                            // The next bind makes the subtitle visible again.
                            it.visibility = View.GONE
                        }
                    }

                }.start()
            }
        }
    }

    companion object

    /**
     * The same lazy lookup cache as in the text field: the first lookup is stored, a null result
     * is retried, and the cast is unchecked.
     */
    private fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView as T
    }

}
