/*
 * Gson type token for SnippetItemListResponse of MediaSnippetType1Data, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class MediaSnippetType1ItemListToken: TypeToken<SnippetItemListResponse<MediaSnippetType1Data>>()
