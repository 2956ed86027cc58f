/*
 * Gson TypeToken subclass that captures ActionSnippetType2Data as a runtime type.
 */
package app.wallet.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data

class ActionSnippetType2Type : TypeToken<ActionSnippetType2Data>()
