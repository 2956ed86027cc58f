/*
 * Gson token for RefreshSubTabsData, returned for "refresh_sub_tabs" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.RefreshSubTabsData

class RefreshSubTabsType : TypeToken<RefreshSubTabsData?>()
