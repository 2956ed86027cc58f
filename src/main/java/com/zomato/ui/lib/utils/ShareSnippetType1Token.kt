/*
 * Gson type token giving parsers the runtime Type of ShareSnippetDataType1.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1

class ShareSnippetType1Token : TypeToken<ShareSnippetDataType1>()
