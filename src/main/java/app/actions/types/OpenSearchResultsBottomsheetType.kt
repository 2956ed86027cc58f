/*
 * Gson token for OpenSearchResultBottomsheetData, returned for "open_search_results_bottomsheet".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData

class OpenSearchResultsBottomsheetType : TypeToken<OpenSearchResultBottomsheetData?>()
