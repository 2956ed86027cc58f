package app.payments.intent.model

import java.io.Serializable

/**
 * The "intent" block of a place-order answer (the payment app hand-off). Nothing in the build
 * reads a field of it yet.
 */
class PaymentIntentData : Serializable
