/*
 * Gson token for HorizontalButtonsSnippetData, used for layouts "feed_snippet_type_10" and
 * "feed_snippet_type_8".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData

class HorizontalButtonsSnippetType : TypeToken<HorizontalButtonsSnippetData?>()
