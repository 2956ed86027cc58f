/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType11, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType11ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()
