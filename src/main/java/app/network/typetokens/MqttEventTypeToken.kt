/*
 * Gson type token that lets parsers deserialize JSON into MqttEvent.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttEvent

class MqttEventTypeToken : TypeToken<MqttEvent>()
