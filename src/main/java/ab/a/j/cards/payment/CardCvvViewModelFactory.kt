/*
 * Builds a CardCvvViewModel with a SavedStateHandle supplied through the owner's registry, with no
 * default arguments. Each create call ignores key and modelClass, and passes the same card model,
 * repo and application, casting unchecked to T.
 */
package ab.a.j.cards.payment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardCvvViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val cardModel: CardRecacheModel,
    private val repo: CardRecacheRepository,
    private val application: Application,
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return CardCvvViewModel(handle, cardModel, repo, application) as T
    }
}
