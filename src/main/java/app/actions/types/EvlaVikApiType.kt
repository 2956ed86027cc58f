/*
 * Gson token for EvlaVikAPIData, shared by five action keys including "home_page".
 */
package app.actions.types

import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.google.gson.reflect.TypeToken

class EvlaVikApiType : TypeToken<EvlaVikAPIData?>()
