/*
 * Gson token for DineCloseCartActionData, returned for "dine_close_cart" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineCloseCartActionData

class DineCloseCartType : TypeToken<DineCloseCartActionData?>()
