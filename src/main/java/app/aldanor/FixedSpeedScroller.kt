/*
 * Android Scroller whose startScroll multiplies each requested duration by an adjustable factor
 * before delegating to the base Scroller.
 */
package app.aldanor

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class FixedSpeedScroller : Scroller {

    var defaultScale: Double = 1.0
    var fastScale: Double = 5.0
    /**
     * Durations exactly equal to this 200 ms get fastScale; any other duration gets defaultScale.
     */
    @JvmField val duration = 200

    constructor(context: Context) : super(context)

    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    @SuppressLint("NewApi")
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context,
        interpolator,
        flywheel
    )

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, sdur: Int) {
        // Scale the requested duration; a duration equal to the default one gets its own factor

        val scale = if (sdur == duration) fastScale else defaultScale
        // Example: sdur 200 with fastScale 5.0 gives 1000 ms; sdur 300 with defaultScale 1.0 stays
        // 300; toInt truncates any fraction.
        super.startScroll(startX, startY, dx, dy, (sdur * scale).toInt())
    }
}
