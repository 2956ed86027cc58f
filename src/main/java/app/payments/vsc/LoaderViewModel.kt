package app.payments.vsc

import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.cards.ZCard
import q8.r.s

/**
 * The one-click card payment's loader: the card being paid with (its one-click info holds the
 * transaction messages) and the message the loader shows.
 */
class LoaderViewModel(@JvmField val paymentsData: ZCard) : ViewModel() {
    @JvmField val loaderMessage = s<String>()
}
