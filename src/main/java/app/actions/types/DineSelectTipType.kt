/*
 * Gson token for DineSelectTipActionData, returned for "dine_select_tip" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineSelectTipActionData

class DineSelectTipType : TypeToken<DineSelectTipActionData?>()
