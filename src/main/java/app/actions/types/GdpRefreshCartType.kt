/*
 * Gives Gson the cart refresh data type used for "gdp_refresh_cart" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData

class GdpRefreshCartType : TypeToken<ZomatoPayRefreshCartActionData?>()
