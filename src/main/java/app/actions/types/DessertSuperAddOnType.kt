/*
 * Gson token for DessertSuperAddOnData, returned for "open_suggested_order_items" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DessertSuperAddOnData

class DessertSuperAddOnType : TypeToken<DessertSuperAddOnData?>()
