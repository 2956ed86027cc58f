/*
 * Gson type token for ApiCallActionData, which resolveType returns for the "api_call_on_tap"
 * action.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ApiCallOnTapType : TypeToken<ApiCallActionData?>()
