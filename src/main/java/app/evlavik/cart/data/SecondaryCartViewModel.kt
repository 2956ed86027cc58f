/*
 * A cart view model that takes all its behaviour from EvlaVikBaseCartVMImpl and only reports cart
 * type 3, where PrimaryCartViewModel reports 2.
 */
package app.evlavik.cart.data

import evlavik.curator.EvlaVikCuratorDelegate
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikBaseCartVMImpl

class SecondaryCartViewModel(
    fetcher: PaymentFetcher,
    curator: EvlaVikCuratorDelegate,
    paymentHelper: PaymentHelper,
    prePledge: EvlaVikAPIData?
): EvlaVikBaseCartVMImpl(fetcher, curator, paymentHelper, prePledge) {
    override val cartType: Int
        get() = 3
}
