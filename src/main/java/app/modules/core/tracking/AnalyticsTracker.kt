package app.modules.core.tracking

/**
 * The event tracker's holder: [state] is set once the tracker is set up, and until then stays
 * null (app.prefs.JumboPrefs has no context before it).
 */
object AnalyticsTracker {
    @JvmField
    var state: AnimationState? = null
}
