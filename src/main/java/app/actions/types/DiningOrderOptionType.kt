/*
 * Parses "dining_order_option" payloads as DineRefreshCartActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData

class DiningOrderOptionType : TypeToken<DineRefreshCartActionData?>()
