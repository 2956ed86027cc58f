/*
 * Maps s linearly from a1..a2 onto b1..b2, so 5 in 0..10 gives 150 in 100..200.
 */
package app.ui.util

object MathUtils {
    @JvmStatic
    fun mapRange(s: Float, a1: Float, a2: Float, b1: Float, b2: Float): Float {
        return (s - a1) / (a2 - a1) * (b2 - b1) + b1
    }
}
