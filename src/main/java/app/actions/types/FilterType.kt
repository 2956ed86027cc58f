/*
 * Gson token for FilterActionData, returned for "open_filter" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.FilterActionData

class FilterType : TypeToken<FilterActionData?>()
