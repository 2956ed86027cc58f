package app.payment.offers

import app.payment.offers.handlers.OffersBankHandler
import app.payment.offers.handlers.OffersCardHandler
import app.payment.offers.handlers.OffersCreditsHandler
import app.payment.offers.handlers.OffersDefaultHandler
import app.payment.offers.handlers.OffersPayLaterHandler
import app.payment.offers.handlers.OffersUpiHandler
import app.payment.offers.handlers.OffersWalletHandler

/**
 * Offers and one-click data of the payment kit: one handler per kind of method, and the store of
 * one-click repeat tokens.
 */
class VscRepository(
    private val cardHandler: OffersCardHandler,
    private val walletHandler: OffersWalletHandler,
    private val bankHandler: OffersBankHandler,
    private val upiHandler: OffersUpiHandler,
    private val defaultHandler: OffersDefaultHandler,
    private val creditsHandler: OffersCreditsHandler,
    private val payLaterHandler: OffersPayLaterHandler
) {
    val tokenStore = VscTokenStore()
}
