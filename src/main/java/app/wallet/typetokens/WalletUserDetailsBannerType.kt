/*
 * Gson TypeToken subclass that captures EvlaVikUserDetailsBannerData as a runtime type for Gson.
 */
package app.wallet.typetokens

import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsBannerData
import com.google.gson.reflect.TypeToken

class WalletUserDetailsBannerType: TypeToken<EvlaVikUserDetailsBannerData>()
