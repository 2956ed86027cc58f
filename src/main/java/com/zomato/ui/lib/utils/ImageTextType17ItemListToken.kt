/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType17, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType17ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()
