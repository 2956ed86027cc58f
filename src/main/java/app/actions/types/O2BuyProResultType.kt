/*
 * Gson token for ProOrderBuyProResult, returned for "o2_buy_pro_result" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult

class O2BuyProResultType : TypeToken<ProOrderBuyProResult?>()
