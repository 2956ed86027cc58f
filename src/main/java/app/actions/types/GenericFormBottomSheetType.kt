/*
 * Gson token for GenericFormBottomSheetData, returned for "open_generic_form_bottom_sheet".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericFormBottomSheetData

class GenericFormBottomSheetType : TypeToken<GenericFormBottomSheetData?>()
