package app.ordering

import app.bridge.AppBridge

/** The ordering code's handle on the app's bridge (tracker, texts), the one set at start. */
object OrderSdk {
    val communicator: AppBridge?
        get() = AppBridge.bridge
}
