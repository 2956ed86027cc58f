/*
 * Gson type token giving parsers the runtime Type of FooterSnippetType1Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class FooterSnippetType1Token : TypeToken<FooterSnippetType1Data>()
