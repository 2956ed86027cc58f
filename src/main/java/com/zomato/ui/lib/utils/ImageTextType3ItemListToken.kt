/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType3, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType3ItemListToken: TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
