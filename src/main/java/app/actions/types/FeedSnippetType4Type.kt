/*
 * Gson token for FeedSnippetType4Data, which getType2 returns for "feed_snippet_type_4".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data

class FeedSnippetType4Type : TypeToken<FeedSnippetType4Data?>()
