/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType16, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType16ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>()
