package com.library.zomato.zcardkit.models

import java.io.Serializable

/**
 * A card as the add-card page holds it: the holder's name, the number, expiry and CVV the user
 * typed (sent to tokenisation), and once saved its id, network and token. The CVV is never
 * serialised (it stays out of intents and saved state).
 */
class ZomatoCard(
    var firstName: String? = null,
    var allDigits: String? = null,
    var cardExpiryMonth: Int = 0,
    var cardExpiryYear: Int = 0,
    @Transient var cvv: String? = null,
) : Serializable {
    var cardId: Long = 0
    var cardType: String? = null
    var cardToken: String? = null
}
