/*
 * Holds one goldApplied flag, false by default, and reports it through isGoldApplied.
 */
package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class GoldProvider: CartDataProvider.GoldDataProvider {

    @JvmField var goldApplied: Boolean = false

    override val isGoldApplied: Boolean get() = goldApplied

}
