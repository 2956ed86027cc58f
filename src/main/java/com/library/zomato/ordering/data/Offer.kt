/*
 * Parses an offer whose payload class depends on its type. The class-level adapter reads the
 * "type" string and picks a concrete offer class for it. It then parses the object stored under a
 * key named by that same string. The result keeps the raw type and the parsed payload as Any, so
 * callers must cast offerData to the class they expect.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(Offer.OfferDataJsonDeserializer::class)
data class Offer(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        val offerData: Any? = null) : Serializable {

    companion object {
        const val OFFER_TYPE_GENERIC = "offer_type_generic"
        const val OFFER_TYPE_PERCENTAGE = "offer_type_percentage"
        const val OFFER_TYPE_FLATRATE = "offer_type_flatrate"
        const val OFFER_TYPE_BXGY = "offer_type_bxgy"
        const val OFFER_TYPE_ABSOLUTE = "offer_type_absolute"
        const val OFFER_TYPE_FREEBIE = "offer_type_freebie"
        const val TYPE_KEY = "type"
    }

    class OfferDataJsonDeserializer : JsonDeserializer<Offer> {

        private fun deserializeJson(jsonObject: JsonObject?, type : String?): Any? {
            // Matching ignores case, so "Offer_Type_Bxgy" lowercases to offer_type_bxgy and
            // selects BxgyOffer. A null or unknown type gives no token, and the payload is null.
            val typeToken: Type? = when (type?.lowercase()) {
                OFFER_TYPE_GENERIC -> {object : TypeToken<VoucherOffer>() {}.type}
                OFFER_TYPE_PERCENTAGE -> {object : TypeToken<PercentageOffer>() {}.type}
                OFFER_TYPE_FLATRATE -> {object : TypeToken<FlatRateOffer>() {}.type}
                OFFER_TYPE_BXGY -> {object : TypeToken<BxgyOffer>() {}.type}
                OFFER_TYPE_ABSOLUTE -> {object : TypeToken<AbsoluteOffer>() {}.type}
                OFFER_TYPE_FREEBIE -> {object : TypeToken<FreebieOffer>() {}.type}
                else -> { null }
            }

            return if (typeToken != null) {
                // The payload sits under a key equal to the type string as received, e.g.
                // {"type":"offer_type_bxgy","offer_type_bxgy":{...}}.
                val responseTypeJson : JsonElement? = jsonObject?.get(type)
                GsonHelper.getGson()?.fromJson(responseTypeJson, typeToken)
            }
            else null
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Offer {
            // An element that is not a JSON object makes asJsonObject throw, and a null element
            // gives a null type and payload.
            val jsonObject = json?.asJsonObject
            val offerTypeJson = jsonObject?.get(TYPE_KEY)
            val offerType: String? = GsonHelper.getGson()?.fromJson(offerTypeJson, String::class.java)
            val offerData: Any? = deserializeJson(jsonObject, offerType)

            (offerData as? BaseOfferData)?.type = offerType
            return Offer(offerType, offerData)
        }
    }
}
