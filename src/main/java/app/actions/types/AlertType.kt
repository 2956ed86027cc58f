/*
 * Gson type token for AlertActionData, which resolveType returns for "alert" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.AlertActionData

class AlertType : TypeToken<AlertActionData?>()
