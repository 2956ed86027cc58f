/*
 * Gson token for FeedSnippetType11Data, which getType2 returns for "feed_snippet_type_11".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data

class FeedSnippetType11Type : TypeToken<FeedSnippetType11Data?>()
