/*
 * Gson token for TabsActionData, returned for "tabs_action" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.TabsActionData

class TabsActionType : TypeToken<TabsActionData?>()
