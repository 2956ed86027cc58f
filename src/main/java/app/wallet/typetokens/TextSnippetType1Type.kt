/*
 * Gson TypeToken subclass that captures TextSnippetType1Data as a runtime type.
 */
package app.wallet.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

class TextSnippetType1Type : TypeToken<TextSnippetType1Data>()
