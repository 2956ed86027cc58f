/*
 * Gson type token that lets parsers deserialize JSON into MqttTypingEvent.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent

class MqttTypingEventTypeToken : TypeToken<MqttTypingEvent>()
