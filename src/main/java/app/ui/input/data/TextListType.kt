/*
 * Gives Gson a reified TextData type by subclassing TypeToken.
 */
package app.ui.input.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

internal class TextListType : TypeToken<TextData>()
