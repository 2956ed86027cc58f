/*
 * Sets the mediator to true only when the entered text's length equals the card's cvvLength; for
 * example, three digits match cvvLength 3.
 */
package ab.a.j.cards.payment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class CvvLengthObserver(
    private val result: MediatorLiveData<Boolean>,
    private val viewModel: CardCvvViewModel,
) : Observer<String> {
    override fun onChanged(input: String) {
        result.value = input.length == viewModel.cardModel.zCard.cvvLength
    }
}
