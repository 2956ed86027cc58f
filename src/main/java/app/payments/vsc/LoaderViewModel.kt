package app.payments.vsc

import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.cards.ZCard
import androidx.lifecycle.MutableLiveData

/**
 * The one-click card payment's loader: the card being paid with (its one-click info holds the
 * transaction messages) and the message the loader shows.
 */
class LoaderViewModel(@JvmField val paymentsData: ZCard) : ViewModel() {
    @JvmField val loaderMessage = MutableLiveData<String>()
}
