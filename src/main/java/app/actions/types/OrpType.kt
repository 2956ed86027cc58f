/*
 * Gson token for ORPRefreshPageData, the payload type of "orp" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ORPRefreshPageData

class OrpType : TypeToken<ORPRefreshPageData?>()
