/*
 * Gson type token giving parsers the runtime Type of HeaderSnippetType1Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderSnippetType1Token : TypeToken<HeaderSnippetType1Data>()
