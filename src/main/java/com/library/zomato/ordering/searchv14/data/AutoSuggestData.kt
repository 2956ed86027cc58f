/*
 * Models the JSON of autosuggest search results and turns each typed entry into a concrete card
 * object. TypeData pairs a type string with an untyped payload, and its Gson adapter reads "type"
 * and maps it to one of the card classes that implement AutoInterface. It then parses the object
 * stored under that same key with the shared Gson from GsonHelper. Entries without a type are read
 * whole as a SnippetResponseData, while unknown types keep only their type string and a null
 * payload.
 */
package com.library.zomato.ordering.searchv14.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Serves as the enclosing scope for all the card models; its own state is only a mutable, nullable
 * id.
 */
data class AutoSuggestData(var id: String? = null) {
    /**
     * The annotation makes Gson send every TypeData through TypeDataAdapter rather than mapping
     * fields by reflection, so data holds a concrete card class instead of generic JSON.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String, val data: Any? = null) {

        class TypeDataAdapter : JsonDeserializer<TypeData?> {
            // The payload sits under the key named by "type"; an empty type is parsed as a snippet response.
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeData? {
                return json?.let {
                    val jsonObject = json.asJsonObject
                    // A missing "type" key falls back to EMPTY, which sends the entry down the
                    // snippet branch below; non-object JSON makes asJsonObject throw instead.
                    val typeString = jsonObject.get("type")?.asString ?: EMPTY
                    // Only the nine string keys listed here pick a payload class, and the
                    // Class<out AutoInterface> bound limits the choice to marker-interface
                    // implementers.
                    val dataClass: Class<out AutoInterface>? = when (typeString) {
                        TYPE_GENERIC_CARD -> GenericCard::class.java
                        TYPE_DEEPLINK_CARD -> DeeplinkCard::class.java
                        TYPE_SECTION_HEADER -> SectionHeaderCard::class.java
                        TYPE_RES_CARD -> ResCard::class.java
                        TYPE_HEADER -> HeaderCard::class.java
                        TYPE_TEXT_CARD -> TextCard::class.java
                        TYPE_SEPARATOR -> Separator::class.java
                        TYPE_RECOMMENDED_SEARCHES -> RecommendedSearchData::class.java
                        AUTO_SUGGEST_ACTION_BUTTON_CARD -> AutoSuggestActionButtonCard::class.java
                        else -> null
                    }
                    // The return inside this let leaves deserialize directly, so the trailing run
                    // below is reached only when json itself is null.
                    return dataClass?.let {
                        // For {"type":"separator","separator":{"id":3}}, the element under
                        // "separator" is parsed as Separator, giving TypeData("separator",
                        // Separator(3)); if the named key is absent, get yields null and the
                        // payload comes out null.
                        val castData = GsonHelper.getGson().fromJson(
                            jsonObject.get(typeString),
                            dataClass
                        )
                        TypeData(typeString, castData)
                    } ?: run {
                        // Here the whole object, including its "type" key, is parsed as the
                        // snippet response, not a nested element.
                        if (typeString == EMPTY) {
                            val castData = GsonHelper.getGson().fromJson(
                                jsonObject,
                                SnippetResponseData::class.java
                            )
                            TypeData(typeString, castData)
                        } else TypeData(typeString)
                    }
                } ?: kotlin.run {
                    // A null element still produces a TypeData with EMPTY type and no payload,
                    // never a null result.
                    TypeData(EMPTY)
                }
            }
        }

        companion object {
            /**
             * The empty string marks untyped entries and doubles as the fallback when "type" is
             * missing.
             */
            const val EMPTY = ""
            const val TYPE_GENERIC_CARD = "autosuggest_generic_card"
            const val TYPE_DEEPLINK_CARD = "autosuggest_deeplink_card"
            const val TYPE_HEADER = "header"
            const val TYPE_SECTION_HEADER = "section_header"
            const val TYPE_RES_CARD = "autosuggest_res_card"
            const val TYPE_TEXT_CARD = "text_card"
            const val TYPE_SEPARATOR = "separator"
            const val TYPE_RECOMMENDED_SEARCHES = "recommended_searches"
            const val AUTO_SUGGEST_ACTION_BUTTON_CARD = "autosuggest_action_button_card"
            /**
             * These two are integers, unlike the string keys above, and play no part in the
             * adapter's type matching.
             */
            const val TYPE_RECENT_SEARCH = 0
            const val TYPE_TRENDING_SEARCH = 1
        }

        /**
         * Marker with no members; it exists only to bound which classes the adapter may pick for a
         * payload.
         */
        interface AutoInterface
    }

    /**
     * Every parameter has a default, so a payload with no "id" yields id 0.
     */
    data class Separator(val id : Int = 0) : TypeData.AutoInterface
    /**
     * The JSON "title" key fills textData.
     */
    data class HeaderCard(@SerializedName("title") @Expose val textData: TextData) :
        TypeData.AutoInterface

    /**
     * Property names differ from the keys: "title" fills header and "subtitle" fills
     * headerSectionTitle.
     */
    data class SectionHeaderCard(
        @SerializedName("title") @Expose val header: TextData,
        @SerializedName("subtitle") @Expose val headerSectionTitle: TextData) :
        TypeData.AutoInterface

    /**
     * rightTag is the one var here, so the tag can be swapped after parsing while the other fields
     * stay fixed.
     */
    data class GenericCard(
        @SerializedName("name") @Expose val name: TextData?,
        @SerializedName("should_ignore_highlight") @Expose val ignoreHighlight : Boolean? = null,
        @SerializedName("subtext") @Expose val subText: TextData?,
        @SerializedName("info_text") @Expose val infoText: TextData?,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("recent_search") @Expose val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>?,
        @SerializedName("tag") @Expose var rightTag: TagData? = null,
        @SerializedName("is_inactive") @Expose val isInActive: Boolean?=false

    ) : BaseTrackingData(), TypeData.AutoInterface

    /**
     * Unlike GenericCard, the label comes from "text" rather than "name", and there is no image or
     * tag.
     */
    data class DeeplinkCard(
        @SerializedName("text") @Expose val name: TextData?,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("recent_search") @Expose val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>?
    ) : BaseTrackingData(), TypeData.AutoInterface


    data class TextCard(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("subtitle") @Expose val subTitle: TextData?
    ) : TypeData.AutoInterface

    /**
     * Wraps a Data under "res_data"; Data itself does not implement AutoInterface, so the adapter
     * can reach it only through this card.
     */
    data class ResCard(@SerializedName("res_data") @Expose val resCardData: Data?) : TypeData.AutoInterface

    /**
     * Restaurant details: "rating" is read as a TagData, and the "cta" list becomes
     * MultilineActionButton entries.
     */
    data class Data(
        @SerializedName("name") @Expose val name: TextData? = null,
        @SerializedName("subtext") @Expose val subtext: TextData? = null,
        @SerializedName("info_text") @Expose val infoText: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("rating") @Expose val rating: TagData? = null,
        @SerializedName("rating_snippets") @Expose
        val ratingSnippetItemData: List<RatingSnippetItemData>?,
        @SerializedName("cta") @Expose val multilineActionButton: List<MultilineActionButton>? = null,
        @SerializedName("error_state") @Expose val errorState: Boolean = false,
        @SerializedName("is_ad") @Expose val isAd: Boolean = false,
        @SerializedName("recent_search") @Expose val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>?


    ) : BaseTrackingData() {

    }


    /**
     * No type key maps to this class; it arrives nested inside GenericCard, DeeplinkCard, Data and
     * RecommendedSearchDataItem.
     */
    data class RecentSearchData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null
    ) : TypeData.AutoInterface

    /**
     * One element of the "cta" list in Data.
     */
    data class MultilineActionButton(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("error_state") @Expose val errorState: Boolean = false

    ) : BaseTrackingData()

    /**
     * Pairs an image with a click action; it neither extends BaseTrackingData nor implements
     * AutoInterface.
     */
    data class PrimaryCta(@SerializedName("image") @Expose val image: ImageData? = null,
                          @SerializedName("click_action") @Expose val clickAction: ActionItemData?)

    /**
     * One element of the "items" list in RecommendedSearchData.
     */
    data class RecommendedSearchDataItem(@SerializedName("recent_search") @Expose
                                         val recentSearchData: RecentSearchData?,
                                         @SerializedName("click_action") @Expose
                                         val clickAction: ActionItemData?) :
        TypeData.AutoInterface

    /**
     * iconText is a plain string rather than TextData, and "snippet_type" lands in an Int named
     * type, separate from the string keys the adapter matches.
     */
    data class RecommendedSearchData(
        @SerializedName("items") @Expose
        val data: List<RecommendedSearchDataItem>? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("icon_text") @Expose val iconText : String? = null,
        @SerializedName("snippet_type") @Expose val type : Int? = 0,
        @SerializedName("max_lines") @Expose val maxLines : Int? = 2
    ) : TypeData.AutoInterface
}
