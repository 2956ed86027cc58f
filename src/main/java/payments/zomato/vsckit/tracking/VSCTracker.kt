package payments.zomato.vsckit.tracking

/** Receives the Visa single-click kit's analytics events. */
interface VSCTracker {
    fun trackEvent(eventName: String, eventLabel: String?, eventValue: String?, pageKey: String?, linkKey: String?)
}
