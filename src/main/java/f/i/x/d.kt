package f.i.x

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringListener

/**
 * Obfuscated name of Rebound's Spring (whose constructor is package-private, so this wraps one):
 * e() sets the current value, c() the end value, d() the config, a() adds a listener. Field d
 * holds the current state; d.a is the position, refreshed before each listener call.
 */
class d(val spring: Spring) {
    /** Current physics state of the spring (a = position, b = velocity). */
    class State {
        @JvmField var a: Double = 0.0
        @JvmField var b: Double = 0.0
    }

    @JvmField val d = State()

    private fun sync() {
        d.a = spring.currentValue
        d.b = spring.velocity
    }

    fun e(value: Double): d = apply { spring.setCurrentValue(value); sync() }

    fun c(value: Double): d = apply { spring.setEndValue(value) }

    fun d(config: e): d = apply { spring.setSpringConfig(config.config) }

    fun a(listener: c): d = apply {
        spring.addListener(object : SpringListener {
            override fun onSpringUpdate(s: Spring) { sync(); listener.a(this@d) }
            override fun onSpringAtRest(s: Spring) { sync(); listener.b(this@d) }
            override fun onSpringActivate(s: Spring) { sync(); listener.c(this@d) }
            override fun onSpringEndStateChange(s: Spring) { sync(); listener.d(this@d) }
        })
    }
}
