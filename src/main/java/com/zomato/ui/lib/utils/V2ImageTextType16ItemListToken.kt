/*
 * Gson type token for SnippetItemListResponse of V2ImageTextSnippetDataType16; subclassing keeps
 * the generic argument that erasure would drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType16ItemListToken: TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType16>>()
