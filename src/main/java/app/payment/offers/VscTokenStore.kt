package app.payment.offers

import android.content.Context
import payments.zomato.paymentkit.cards.ZCard

/**
 * Keeps the one-click repeat token the server gives a card after a one-click payment, per card,
 * in the payment kit's preferences.
 */
class VscTokenStore {

    fun saveToken(context: Context, card: ZCard, token: String) {
        prefs(context).edit().putString(key(card), token).apply()
    }

    /** The card's saved token; null when it has none. */
    fun getToken(context: Context, card: ZCard): String? = prefs(context).getString(key(card), null)

    private fun key(card: ZCard) = "vsc_repeat_token_" + card.cardId

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE)
}
