/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType41, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType41ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType41>>()
