/*
 * Gson type token for SnippetItemListResponse of ZTagLayoutItemDataType2, imported under the alias
 * TagLayoutItemDataType2, keeping the generic argument.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2 as TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagLayoutItemType2ListToken : TypeToken<SnippetItemListResponse<TagLayoutItemDataType2>>()
