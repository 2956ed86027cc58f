/*
 * Gson token for FeedSnippetType12Data, which getType2 returns for "feed_snippet_type_12".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data

class FeedSnippetType12Type : TypeToken<FeedSnippetType12Data?>()
