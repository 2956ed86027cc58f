/*
 * Gson token for TruncatedTextSnippetData, used for the "feed_snippet_type_6" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData

class TruncatedTextSnippetType : TypeToken<TruncatedTextSnippetData?>()
