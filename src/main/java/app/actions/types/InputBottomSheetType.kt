/*
 * Gson token for InputBottomSheetData, returned for "open_input_bottom_sheet" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.InputBottomSheetData

class InputBottomSheetType : TypeToken<InputBottomSheetData?>()
