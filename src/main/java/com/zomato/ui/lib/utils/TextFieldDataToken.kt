/*
 * Gson type token giving parsers the runtime Type of TextFieldData.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldDataToken: TypeToken<TextFieldData>()
