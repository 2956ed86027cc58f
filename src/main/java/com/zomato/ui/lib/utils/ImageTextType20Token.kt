/*
 * Gson type token giving parsers the runtime Type of ImageTextSnippetDataType20.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextType20Token: TypeToken<ImageTextSnippetDataType20>()
