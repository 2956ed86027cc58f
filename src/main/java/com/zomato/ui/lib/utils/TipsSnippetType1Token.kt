/*
 * Gson type token giving parsers the runtime Type of TipsSnippetDataType1.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

class TipsSnippetType1Token : TypeToken<TipsSnippetDataType1>()
