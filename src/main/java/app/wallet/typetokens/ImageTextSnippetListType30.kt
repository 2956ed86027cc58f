/*
 * Gson TypeToken subclass that keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType30> at runtime, which erasure would otherwise
 * drop.
 */
package app.wallet.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetListType30: TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()
