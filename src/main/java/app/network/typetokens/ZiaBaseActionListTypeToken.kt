/*
 * Gson type token capturing List<ZiaBaseAction>, so the element type survives generic erasure.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBaseAction

class ZiaBaseActionListTypeToken : TypeToken<List<ZiaBaseAction>>()
