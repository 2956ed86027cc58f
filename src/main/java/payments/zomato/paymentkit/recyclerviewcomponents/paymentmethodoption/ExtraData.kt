package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/**
 * Extra display data of a payment option row: the tokenisation note of a card, whether the row
 * sits on the tokenisation page, and whether a trust marker is shown.
 */
data class ExtraData(
    val tokenisationInfoData: ZCard.TokenisationInfoData? = null,
    val showTrustMarker: Boolean = false,
    val isTokenisationPageFlow: Boolean = false
) : Serializable
