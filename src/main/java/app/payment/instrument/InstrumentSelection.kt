/*
 * Holds an enabled flag and an optional intent payload, defaulting to null.
 */
package app.payment.instrument

open class InstrumentSelection(@JvmField val enabled: Boolean, @JvmField val instrument: IntentPayload? = null)
