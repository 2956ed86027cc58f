/*
 * Shows a countdown as hours, minutes and seconds, inflating its layout and finding three
 * TimerViewComponent children that each setter forwards to. The colour setters give all three
 * groups the same value, and setTime splits milliseconds into the three digit groups. The
 * background is a transparent fill with a pink stroke taken from resources.
 */
package app.timer.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.nitro.home.timer.TimerViewComponent
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import java.util.concurrent.TimeUnit

open class TimerBlockView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay declared before init, because Kotlin runs initializers in order and inflate reads
     * this value.
     */
    val layoutRes = 2131559621

    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        val drawable = GradientDrawable()
        context?.resources?.let { resources ->
            setBackgroundWithStroke(resources.getColor(R.color.color_transparent), resources.getDimensionPixelOffset(2131165413).toFloat(), resources.getColor(R.color.sushi_pink_500), resources.getDimensionPixelOffset(R.dimen.half_dp))
        }
        // The empty drawable only stands in when there were no resources to draw the stroke.
        background = background ?: drawable
    }

    /**
     * These lookups are declared after init, so they run after inflation and can find the
     * children; any child that is missing or of another type gives null and is skipped by the
     * setters.
     */
    internal val seconds: TimerViewComponent? = findViewById<View>(R.id.seconds) as? TimerViewComponent

    internal val minutes: TimerViewComponent? = findViewById<View>(R.id.minutes) as? TimerViewComponent

    internal val hours: TimerViewComponent? = findViewById<View>(R.id.hours) as? TimerViewComponent

    fun setDigitBgColor(bgColor: Int) {
        seconds?.setDigitBgColor(bgColor)
        minutes?.setDigitBgColor(bgColor)
        hours?.setDigitBgColor(bgColor)
    }

    fun setDigitColor(digitColor: Int) {
        seconds?.setDigitColor(digitColor)
        minutes?.setDigitColor(digitColor)
        hours?.setDigitColor(digitColor)
    }

    /**
     * Example: 3,725,000 ms gives 3725 s mod 60 = 5 seconds, 62 min mod 60 = 2 minutes and 1 hour;
     * hours never wrap, so 25 hours show as 25.
     */
    fun setTime(timeMillis: Long) {
        // Negative input is clamped, so an elapsed timer shows all zeros.
        val newTime = Math.max(timeMillis, 0L)
        seconds?.setDigits((newTime / TimeUnit.SECONDS.toMillis(1)).toInt() % 60)
        minutes?.setDigits((newTime / TimeUnit.MINUTES.toMillis(1)).toInt() % 60)
        hours?.setDigits((newTime / TimeUnit.HOURS.toMillis(1)).toInt())
    }

    companion object

}
