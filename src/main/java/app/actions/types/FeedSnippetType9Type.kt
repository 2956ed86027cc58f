/*
 * Gson token for FeedSnippetType9Data, which getType2 returns for "feed_snippet_type_9".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

class FeedSnippetType9Type : TypeToken<FeedSnippetType9Data?>()
