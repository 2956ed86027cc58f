/*
 * Gson type token giving parsers the full runtime Type of ScratchCardSnippetDataType1.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1

class ScratchCardType1Token : TypeToken<ScratchCardSnippetDataType1>()
