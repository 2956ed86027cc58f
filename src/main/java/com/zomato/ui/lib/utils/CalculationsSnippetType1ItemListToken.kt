/*
 * Gson type token for SnippetItemListResponse of CalculationsSnippetDataType1; subclassing keeps
 * the generic argument that erasure would drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CalculationsSnippetType1ItemListToken : TypeToken<SnippetItemListResponse<CalculationsSnippetDataType1>>()
