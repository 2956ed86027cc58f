/*
 * Holds a nullable FeedSnippetType9Data, exposed to Java as a plain field.
 */
package app.feed.person

import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

class SnippetType9Wrapper {
    @JvmField
    var snippetData: FeedSnippetType9Data? = null
}
