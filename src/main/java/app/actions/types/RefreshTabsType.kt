/*
 * Parses "refresh_tabs" payloads as UpdateLocationClickActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData

class RefreshTabsType : TypeToken<UpdateLocationClickActionData?>()
