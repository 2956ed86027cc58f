/*
 * Gson type token giving parsers the runtime Type of TextFieldType2Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

class TextFieldType2DataToken : TypeToken<TextFieldType2Data>()
