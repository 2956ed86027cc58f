/*
 * Gson TypeToken subclass that captures EvlaVikImageTextViewData as a runtime type.
 */
package app.wallet.typetokens

import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.google.gson.reflect.TypeToken

class WalletImageTextViewType: TypeToken<EvlaVikImageTextViewData>()
