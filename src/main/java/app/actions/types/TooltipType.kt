/*
 * Gson token for TooltipActionData, returned for "tooltip" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.tooltip.TooltipActionData

class TooltipType : TypeToken<TooltipActionData?>()
