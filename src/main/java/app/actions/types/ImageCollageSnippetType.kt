/*
 * Gson token for ImageCollageSnippetData, used for the "feed_snippet_type_7" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData

class ImageCollageSnippetType : TypeToken<ImageCollageSnippetData?>()
