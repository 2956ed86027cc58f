package app.common.base.kit.bridge

import com.google.gson.Gson

/**
 * Lets a kit reuse the host app's shared objects; null until the host sets [bridge].
 */
object BridgeProvider {
    interface Bridge {
        val gson: Gson
    }

    @JvmField
    var bridge: Bridge? = null
}
