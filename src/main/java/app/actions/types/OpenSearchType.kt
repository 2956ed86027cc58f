/*
 * Gson token for OpenSearchClickActionData, returned for "open_search" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData

class OpenSearchType : TypeToken<OpenSearchClickActionData?>()
