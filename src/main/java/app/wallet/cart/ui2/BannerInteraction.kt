/*
 * Callback for a tap on a cart banner's button, given that banner's data.
 */
package app.wallet.cart.ui2

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartBannerData

interface BannerInteraction {
    fun onBannerButtonClick(data: EvlaVikCartBannerData?)
}
