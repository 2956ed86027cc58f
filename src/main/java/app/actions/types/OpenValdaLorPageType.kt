/*
 * Gson token for OpenValdaLorPageAction, returned for "open_generic_listing_page".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction

class OpenValdaLorPageType : TypeToken<OpenValdaLorPageAction?>()
