/*
 * Gson token for GenericBottomSheetData, returned for "open_generic_bottom_sheet" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericBottomSheetData

class GenericBottomSheetType : TypeToken<GenericBottomSheetData?>()
