/*
 * Gson type token carrying the TextData type for deserialization calls.
 */
package app.accordion.type1

import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken: com.google.gson.reflect.TypeToken<TextData>()
