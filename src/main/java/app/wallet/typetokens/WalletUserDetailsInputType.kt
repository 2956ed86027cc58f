/*
 * Gson TypeToken subclass that captures EvlaVikUserDetailsInputData as a runtime type for Gson.
 */
package app.wallet.typetokens

import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsInputData
import com.google.gson.reflect.TypeToken

class WalletUserDetailsInputType: TypeToken<EvlaVikUserDetailsInputData>()
