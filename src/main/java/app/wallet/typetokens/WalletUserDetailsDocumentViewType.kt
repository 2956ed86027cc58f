/*
 * Gson TypeToken subclass that captures EvlaVikUserDetailsDocumentViewData as a runtime type for
 * Gson parsing.
 */
package app.wallet.typetokens

import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.google.gson.reflect.TypeToken

class WalletUserDetailsDocumentViewType: TypeToken<EvlaVikUserDetailsDocumentViewData>()
