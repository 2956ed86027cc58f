/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType36, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType36ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType36>>()
