/*
 * Gson token for NextPageActionSheetData, returned for "next_page_action_sheet_data".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.NextPageActionSheetData

class NextPageActionSheetType : TypeToken<NextPageActionSheetData?>()
