/*
 * Models one tracking entry made of a table name, a payload string and per-event payloads.
 * EventNames keeps the tap, impression and served payloads in fields and every other event key in
 * a lazily created map. getPayload checks the three fields first, then the map. Gson builds
 * EventNames through EventNamesDeserializer, which routes each JSON key to a field or to the map.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type
import java.util.HashMap

data class TrackingData(
    @SerializedName(value = "table_name")
    @Expose
    val tableName: String? = null,
    @SerializedName(value = "payload")
    @Expose
    var commonPayload: String? = null,
    @SerializedName(value = "event_names")
    @Expose
    val eventNames: EventNames? = null
) : Serializable {

    /**
     * With this adapter, Gson reads EventNames through the deserializer below rather than through
     * its field annotations.
     */
    @JsonAdapter(EventNamesDeserializer::class)
    class EventNames(
        @SerializedName(TAP)
        @Expose
        var tapPayload: String? = null,
        @SerializedName(IMPRESSION)
        @Expose
        var impressionPayload: String? = null,
        @SerializedName(SERVED)
        @Expose
        var servePayload: String? = null,
        var extraEventNames: MutableMap<String, String>? = null
    ) : Serializable {

        /**
         * For example, getPayload("play") matches no field and returns extraEventNames["play"], or
         * null if the map is null or lacks that key.
         */
        fun getPayload(type: String): String? = when (type) {
            TAP -> tapPayload
            IMPRESSION -> impressionPayload
            SERVED -> servePayload
            else -> extraEventNames?.get(type)
        }

        companion object {
            const val TAP = "tap"
            const val IMPRESSION = "impression"
            const val SERVED = "served"
            /**
             * These keys have no field of their own, so their payloads are reached only through
             * extraEventNames.
             */
            const val START = "start"
            const val COMPLETED = "completed"

            const val PAUSE = "pause"
            const val COPY = "copy"

            const val PAGE_DISMISS = "page_dismiss"
            const val PAGE_SUCCESS = "page_success"

            const val ON_SCRATCH = "scratch"
            const val PLAY = "play"
            const val APPLY_CLICKED = "apply_click"
        }
    }

    class EventNamesDeserializer : JsonDeserializer<EventNames> {

        override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): EventNames {
            // A null json yields an EventNames with every payload null.
            val jsonObject = json?.asJsonObject
            val eventNamesInstance = EventNames()

            jsonObject?.entrySet()?.forEach {
                when (it.key) {
                    null -> return@forEach
                    EventNames.TAP -> eventNamesInstance.tapPayload = it.value?.asString
                    EventNames.IMPRESSION -> eventNamesInstance.impressionPayload = it.value?.asString
                    EventNames.SERVED -> eventNamesInstance.servePayload = it.value?.asString

                    else -> {
                        // unknown keys are kept so that getPayload can still return their values
                        if (eventNamesInstance.extraEventNames == null) {
                            // The map is created only on the first unknown key, so it stays null
                            // when the JSON holds only tap, impression and served.
                            eventNamesInstance.extraEventNames = HashMap()
                        }
                        eventNamesInstance.extraEventNames!!.put(it.key, it.value.asString)
                    }
                }
            }

            // For {"tap":"a","play":"b"} this returns tapPayload a and extraEventNames {play=b}.
            return eventNamesInstance
        }
    }
}
