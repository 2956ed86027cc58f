/*
 * Gson token for ScrollToItemActionData, returned for "scroll_to_snippet" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData

class ScrollToSnippetType : TypeToken<ScrollToItemActionData?>()
