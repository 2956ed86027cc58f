/*
 * Gson token for TabularBottomSheetData, returned for "open_tabular_bottom_sheet".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData

class TabularBottomSheetType : TypeToken<TabularBottomSheetData?>()
