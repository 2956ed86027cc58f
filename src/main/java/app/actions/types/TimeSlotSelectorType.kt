/*
 * Parses "open_time_slot_selector" payloads as ApiCallActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class TimeSlotSelectorType : TypeToken<ApiCallActionData?>()
