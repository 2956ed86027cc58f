/*
 * Gson type token for SnippetItemListResponse of ZSavingSnippetDataType1, imported under the alias
 * SavingSnippetDataType1, keeping the generic argument.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1 as SavingSnippetDataType1

class SavingSnippetType1ItemListToken : TypeToken<SnippetItemListResponse<SavingSnippetDataType1>>()
