package lib.base.payments.sdk.config

import app.payments.upi.common.PaymentsGlobals

/**
 * The payment kit's settings as the older screens read them.
 */
class AccordionPayloads private constructor() {
    /** The service the payments run under ("" before the kit is set up). */
    @JvmField
    val serviceType: String = try { PaymentsGlobals.globalServiceType } catch (e: UninitializedPropertyAccessException) { "" }

    companion object {
        @JvmStatic
        fun getInstance(): AccordionPayloads = AccordionPayloads()
    }
}
