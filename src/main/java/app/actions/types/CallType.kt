/*
 * Gson token for CallAction, which resolveType returns for "call" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.CallAction

class CallType : TypeToken<CallAction?>()
