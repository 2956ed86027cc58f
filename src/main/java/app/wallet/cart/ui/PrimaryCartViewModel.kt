/*
 * A cart view model that takes all its behaviour from EvlaVikBaseCartVMImpl and only fixes its
 * cart type at 2, where SecondaryCartViewModel uses 3.
 */
package app.wallet.cart.ui

import app.evlavik.cart.data.PaymentFetcher
import app.evlavik.cart.data.PaymentHelper
import evlavik.curator.EvlaVikCuratorDelegate
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikBaseCartVMImpl

class PrimaryCartViewModel(
    fetcher: PaymentFetcher,
    curator: EvlaVikCuratorDelegate,
    paymentHelper: PaymentHelper,
    prePledge: EvlaVikAPIData?
): EvlaVikBaseCartVMImpl(fetcher, curator, paymentHelper, prePledge) {
    override val cartType: Int
        get() = 2
}
