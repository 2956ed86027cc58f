/*
 * Gives Gson a reified CheckBoxModel type by subclassing TypeToken.
 */
package app.ui.input.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

internal class CheckBoxListType : TypeToken<CheckBoxModel>()
