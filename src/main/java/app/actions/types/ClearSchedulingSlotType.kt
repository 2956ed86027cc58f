/*
 * Parses "clear_scheduling_slot" payloads as ApiCallActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ClearSchedulingSlotType : TypeToken<ApiCallActionData?>()
