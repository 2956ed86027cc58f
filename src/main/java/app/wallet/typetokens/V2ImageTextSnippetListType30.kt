/*
 * Gson TypeToken subclass that keeps the full generic type
 * SnippetItemListResponse<V2ImageTextSnippetDataType30> at runtime, which erasure would otherwise
 * drop.
 */
package app.wallet.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetListType30: TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType30>>()
