/*
 * Gson token for MenuRefreshPageData, the payload type of "menu" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.MenuRefreshPageData

class MenuType : TypeToken<MenuRefreshPageData?>()
