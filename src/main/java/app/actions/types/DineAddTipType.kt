/*
 * Gson token for DineAddTipActionData, returned for "dine_add_tip" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineAddTipActionData

class DineAddTipType : TypeToken<DineAddTipActionData?>()
