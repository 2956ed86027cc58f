/*
 * Serializable credits balance kept as text; balance is required, while currency and the display
 * strings are optional.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

open class ZomatoCreditsInfo(
    val balance: String,
    val currency: String?,
    val displayBalance: String?,
    val displayText: String?) : Serializable
