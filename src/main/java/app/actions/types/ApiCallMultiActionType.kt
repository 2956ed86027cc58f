/*
 * Gson type token for APICallMultiActionData, which resolveType returns for
 * "api_call_multi_action".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData

class ApiCallMultiActionType : TypeToken<APICallMultiActionData?>()
