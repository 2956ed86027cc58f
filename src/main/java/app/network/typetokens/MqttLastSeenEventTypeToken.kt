/*
 * Gson type token capturing MqttLastSeenEvent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent

class MqttLastSeenEventTypeToken : TypeToken<MqttLastSeenEvent>()
