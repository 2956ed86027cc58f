/*
 * Gson token for OtofToggleData, returned for "toggle_otof_data" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OtofToggleData

class ToggleOtofDataType : TypeToken<OtofToggleData?>()
