/*
 * Gson type token for SnippetItemListResponse of MultilineTextSnippetDataType1; subclassing keeps
 * the generic argument that erasure would drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1

class MultilineTextType1ItemListToken: TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType1>>()
