package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * What the bank page's autofill script is given for one payment (AutofillBridge holds it beside
 * the page's track id). The bridge reads none of its fields.
 */
class AutofillData : Serializable
