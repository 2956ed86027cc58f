/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType8, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType8ItemListToken: TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()
