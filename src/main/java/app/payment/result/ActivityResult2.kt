package app.payment.result

import android.content.Intent

/** The selection needs the user: start this intent for a result. */
data class ActivityResult2(val intent: Intent) : PaymentMethodResult()
