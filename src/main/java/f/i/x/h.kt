package f.i.x

import com.facebook.rebound.SpringSystem

/**
 * Obfuscated name of Facebook Rebound's SpringSystem: d() creates a system, b() a spring in it.
 */
class h(val system: SpringSystem) {
    fun b(): d = d(system.createSpring())

    companion object {
        @JvmStatic
        fun d(): h = h(SpringSystem.create())
    }
}
