/*
 * Gson token for DineOpenCartActionData, returned for "dine_open_cart" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineOpenCartActionData

class DineOpenCartType : TypeToken<DineOpenCartActionData?>()
