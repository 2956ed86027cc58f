/*
 * Parses "update_in_calendar" payloads as AddToCalendarData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.AddToCalendarData

class UpdateInCalendarType : TypeToken<AddToCalendarData?>()
