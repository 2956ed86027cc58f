/*
 * Gson type token for SnippetItemListResponse of RadioButton3Data; subclassing keeps the generic
 * argument erasure drops.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButton3ItemListToken : TypeToken<SnippetItemListResponse<RadioButton3Data>>()
