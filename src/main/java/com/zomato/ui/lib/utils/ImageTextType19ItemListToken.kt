/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType19, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType19ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>()
