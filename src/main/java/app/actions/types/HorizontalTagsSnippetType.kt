/*
 * Gson token for HorizontalTagsSnippetData, used for the "feed_snippet_type_5" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData

class HorizontalTagsSnippetType : TypeToken<HorizontalTagsSnippetData?>()
