package app.common.payments.tracking

import app.auth.social.ListUtils

/** Payment-kit screen events: a name, its value, one more value and the flow that opened the screen. */
object PaymentEventTracker {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, eventValue: String? = null, var3: String? = null, source: String? = null) {
        ListUtils.trackEvent(eventName, eventValue, var3, source = source)
    }
}
