/*
 * Gson type token for SnippetItemListResponse of RadioButtonData; subclassing keeps the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButtonItemListToken : TypeToken<SnippetItemListResponse<RadioButtonData>>()
