/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType31, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType31ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()
