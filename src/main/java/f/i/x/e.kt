package f.i.x

import com.facebook.rebound.SpringConfig

/**
 * Obfuscated name of Rebound's SpringConfig: a(tension, friction) builds one from Origami values.
 */
class e(val config: SpringConfig) {
    companion object {
        @JvmStatic
        fun a(tension: Double, friction: Double): e = e(SpringConfig.fromOrigamiTensionAndFriction(tension, friction))
    }
}
