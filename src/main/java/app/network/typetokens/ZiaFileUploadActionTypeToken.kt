/*
 * Gson type token that gives ZiaFileUploadActionContent as the target for deserialization.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaFileUploadActionContent

class ZiaFileUploadActionTypeToken : TypeToken<ZiaFileUploadActionContent>()
