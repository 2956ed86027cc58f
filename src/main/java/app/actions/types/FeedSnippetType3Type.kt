/*
 * Gson token for FeedSnippetType3Data, which getType2 returns for "feed_snippet_type_3".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data

class FeedSnippetType3Type : TypeToken<FeedSnippetType3Data?>()
