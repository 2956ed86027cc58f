/*
 * The presenter holds this screen by a weak reference and calls it from network answers on the
 * main thread, showing loading while data loads or a card is tokenised and saved, then an error, a
 * tokenised card or a returned result.
 */
package app.cards.addcard

import android.os.Bundle
import payments.cards.validation.CardValidationModel
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.AddCardButtonData

/**
 * The add-card screen as its presenter sees it.
 */
interface AddCardView {
    fun setLoading(show: Boolean)
    /**
     * Gets null once every retry of the validation-data request has failed.
     */
    fun bindPaymentMethod(paymentMethod: CardValidationModel?)
    fun setSubtitle(msg: String?)
    fun setTitle(secureString: String?)
    fun showButtonData(buttonData: AddCardButtonData)
    /**
     * Gets View.VISIBLE when the validation data's retain-card flag is 1, else View.GONE.
     */
    fun setSaveCardVisibility(visibility: Int)
    fun isCardSaveChecked(): Boolean
    fun confirmAddCard(message: String?)
    fun setSaveEnabled(enable: Boolean)
    fun showMessage(imageUrl: String?)
    fun hideProgress()
    fun showNoPaymentMethods()
    fun showError(errorMessage: String?)
    /**
     * Gets a bundle holding the added card under "card" when that card has no tokenisation info.
     */
    fun returnResult(result: Bundle)
    fun showTokenisedCard(card: ZCard?)
}
