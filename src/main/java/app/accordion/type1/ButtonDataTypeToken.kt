/*
 * Gson type token carrying the ButtonData type for deserialization calls.
 */
package app.accordion.type1

import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataTypeToken: com.google.gson.reflect.TypeToken<ButtonData>()
