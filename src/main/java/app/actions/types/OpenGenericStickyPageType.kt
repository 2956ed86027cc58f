/*
 * Gson token for OpenGenericStickyPageAction, returned for "open_generic_sticky_listing".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction

class OpenGenericStickyPageType : TypeToken<OpenGenericStickyPageAction?>()
