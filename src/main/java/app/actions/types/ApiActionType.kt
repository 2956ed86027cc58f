/*
 * Gson type token for ApiActionData, the payload type of plain "api" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiActionData

class ApiActionType : TypeToken<ApiActionData?>()
