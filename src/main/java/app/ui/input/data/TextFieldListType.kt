/*
 * Gives Gson a reified TextFieldData type by subclassing TypeToken.
 */
package app.ui.input.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

internal class TextFieldListType : TypeToken<TextFieldData>()
