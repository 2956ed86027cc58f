/*
 * Captures SnippetItemListResponse of FeedSnippetType1Data, the list wrapper getType2 returns for
 * "feed_snippet_type_1".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FeedSnippetType1ListType : TypeToken<SnippetItemListResponse<FeedSnippetType1Data>?>()
