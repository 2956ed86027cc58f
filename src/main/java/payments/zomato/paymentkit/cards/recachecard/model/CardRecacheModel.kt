/*
 * Bundles a ZCard with a nullable amount and flow settings into one Serializable value.
 */
package payments.zomato.paymentkit.cards.recachecard.model

import java.io.Serializable
import payments.zomato.paymentkit.cards.ZCard

data class CardRecacheModel(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow: Boolean = false,
    val verifyFlowType: String = "",
    val source: String = ""
) : Serializable
