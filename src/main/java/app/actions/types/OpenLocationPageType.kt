/*
 * Gson token for OpenLocationPageData, returned for "open_location_page" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.OpenLocationPageData

class OpenLocationPageType : TypeToken<OpenLocationPageData?>()
