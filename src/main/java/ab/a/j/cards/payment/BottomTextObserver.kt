/*
 * Sets the mediator to the consent box's checked or unchecked bottom text on each change, reading
 * vscChecked from the view model rather than the emitted value.
 */
package ab.a.j.cards.payment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class BottomTextObserver(
    private val result: MediatorLiveData<String?>,
    private val viewModel: CardCvvViewModel,
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        result.value = if (viewModel.vscChecked.value == true) viewModel.cardModel.zCard.vscInfo?.vscConsentBox?.bottomTextChecked else viewModel.cardModel.zCard.vscInfo?.vscConsentBox?.bottomTextUnchecked
    }
}
