/*
 * Gson type token for ApiActionDataWithState, which resolveType returns for "api_call_with_state".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState

class ApiCallWithStateType : TypeToken<ApiActionDataWithState?>()
