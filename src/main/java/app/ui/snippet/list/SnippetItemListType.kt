/*
 * Subclasses TypeToken so that Gson keeps SnippetItemListResponse's generic argument,
 * ImageTextSnippetDataType10, which erasure would otherwise lose.
 */
package app.ui.snippet.list

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
