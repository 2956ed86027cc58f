package q8.j.j

import android.content.Context
import android.view.GestureDetector

/**
 * Obfuscated name of androidx GestureDetectorCompat (final there, so written as a wrapper): [a] is its
 * implementation, [b], whose [b.a] is the platform GestureDetector that takes the touch events.
 */
class e(context: Context?, listener: GestureDetector.OnGestureListener) {

    @JvmField
    val a: Any = b(GestureDetector(context, listener))

    class b(@JvmField val a: GestureDetector)
}
