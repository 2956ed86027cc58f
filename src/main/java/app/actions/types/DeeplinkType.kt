/*
 * Gson token for DeeplinkActionData, returned for "deeplink" actions by resolveType.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DeeplinkType : TypeToken<DeeplinkActionData?>()
