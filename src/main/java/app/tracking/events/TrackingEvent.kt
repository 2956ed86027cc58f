package app.tracking.events

import app.analytics.AnalyticsEvent

/**
 * A tracked event: a name and up to 21 values. The first six travel in their own fields, values
 * 7..21 are packed with the sixth as JSON (the rule of [AnalyticsEvent.Builder.build]).
 */
class TrackingEvent internal constructor(val event: AnalyticsEvent) {

    val eventName: String? get() = event.eventName

    class Builder {
        @JvmField
        var eventName: String? = null
        @JvmField
        var value1: String? = null
        @JvmField
        var value2: String? = null
        @JvmField
        var value3: String? = null
        @JvmField
        var value4: String? = null
        @JvmField
        var value5: String? = null
        @JvmField
        var value6: String? = null
        private val extra = HashMap<Int, String?>()

        /** Sets value [n]; 1..6 are the named values, 7..21 the extra ones. */
        fun setValue(n: Int, value: String?): Builder {
            when (n) {
                1 -> value1 = value
                2 -> value2 = value
                3 -> value3 = value
                4 -> value4 = value
                5 -> value5 = value
                6 -> value6 = value
                else -> extra[n] = value
            }
            return this
        }

        fun build(): TrackingEvent {
            val b = AnalyticsEvent.builder()
            b.eventName = eventName.orEmpty()
            b.var1 = value1.orEmpty()
            b.var2 = value2.orEmpty()
            b.var3 = value3.orEmpty()
            b.var4 = value4.orEmpty()
            b.var5 = value5.orEmpty()
            b.var6 = value6.orEmpty()
            for ((n, v) in extra) b.setVar(n, v.orEmpty())
            return TrackingEvent(b.build())
        }

        /** Builds the event and sends it to the app's tracker. */
        fun send() {
            app.tracking.Tracker.trackEvent(build(), null)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
