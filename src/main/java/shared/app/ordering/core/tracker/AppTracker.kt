package shared.app.ordering.core.tracker

import app.bridge.AppBridge
import app.bridge.TrackingHandler

/** The app's tracking sink, as the app bridge gives it (none before the app has set one). */
object AppTracker {
    val instance: TrackingHandler? get() = AppBridge.bridge?.getTracker()
}
