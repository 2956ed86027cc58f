/*
 * Gson type token capturing TextData for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken : TypeToken<TextData>()
