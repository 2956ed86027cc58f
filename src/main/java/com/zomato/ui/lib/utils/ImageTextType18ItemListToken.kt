/*
 * Gson type token for SnippetItemListResponse of ImageTextSnippetDataType18, keeping the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType18ItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
