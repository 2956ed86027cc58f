/*
 * Gson type token giving parsers the runtime Type of InputTextDataType3.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3

class InputTextType3Token : TypeToken<InputTextDataType3>()
