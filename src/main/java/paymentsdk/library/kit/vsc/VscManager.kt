package paymentsdk.library.kit.vsc

import android.content.Context
import app.payment.offers.VscTokenStore
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.vsckit.models.VSCInitData
import sdk.payments.core.vsc.VscEnrollmentClient

/**
 * One-click (VSC) state of the saved cards on the payment options page: an enrollment client per
 * eligible card, and which of them are enrolled on this device (those holding a repeat token).
 */
class VscManager(private val tokenStore: VscTokenStore = VscTokenStore()) {

    val clients = HashMap<Long, VscEnrollmentClient>()
    val enrolledCardIds = HashSet<Long>()

    fun registerEligibleCard(context: Context, card: ZCard) {
        clients[card.cardId] = VscEnrollmentClient(
            context.applicationContext,
            VSCInitData(card.cardId.toString(), card.paymentsUserId)
        )
        if (tokenStore.getToken(context, card) != null) {
            enrolledCardIds.add(card.cardId)
        } else {
            enrolledCardIds.remove(card.cardId)
        }
    }

    fun isCardEnrolled(cardId: Long): Boolean = enrolledCardIds.contains(cardId)
}
