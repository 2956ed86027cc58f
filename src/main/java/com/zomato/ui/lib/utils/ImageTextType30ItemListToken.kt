/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType30, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType30ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()
