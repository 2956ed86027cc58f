/*
 * Gson token for UrlBrowserActionData, returned for "url_in_browser" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UrlBrowserActionData

class UrlInBrowserType : TypeToken<UrlBrowserActionData?>()
