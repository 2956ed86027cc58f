/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType1, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType1ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType1>>()
