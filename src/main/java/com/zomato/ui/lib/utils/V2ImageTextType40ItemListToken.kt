/*
 * Gson type token for SnippetItemListResponse of V2ImageTextSnippetDataType40; subclassing keeps
 * the generic argument that erasure would drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType40ItemListToken: TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType40>>()
