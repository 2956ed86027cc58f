/*
 * Gson token for OpenTabActionData, returned for "open_tab" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenTabActionData

class OpenTabType : TypeToken<OpenTabActionData?>()
