/*
 * Carries an Android Intent as a public, non-null field that callers read directly.
 */
package app.payment.instrument

import android.content.Intent

open class IntentPayload(@JvmField val intent: Intent, message: String)
