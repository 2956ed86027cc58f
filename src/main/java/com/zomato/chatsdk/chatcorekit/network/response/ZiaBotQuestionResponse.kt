/*
 * Gson model of a bot question reply that bundles the view to show with conversation state and an
 * answer blueprint; each field is nullable, so callers must handle null for any key the server
 * omits.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key is upper-case "TTL" while the property is ttl, and "bluePrint" is camel-case;
 * renaming either side breaks the mapping.
 */
data class ZiaBotQuestionResponse(@SerializedName("TTL") @Expose val ttl: Long?,
                                  @SerializedName("context") @Expose val context: ZiaDataContext?,
                                  @SerializedName("conversationStatus") @Expose val conversationStatus: String?,
                                  @SerializedName("replyBoxVisible")@Expose val replyBoxVisible: Boolean?,
                                  @SerializedName("view") @Expose val view: ZiaDataView?,
                                  @SerializedName ("bluePrint") @Expose val bluePrint: BotAnswerBluePrint?):Serializable
