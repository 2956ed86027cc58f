/*
 * Gson type token giving parsers the runtime Type of TextButtonSnippetDataType2.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonType2Token : TypeToken<TextButtonSnippetDataType2>()
