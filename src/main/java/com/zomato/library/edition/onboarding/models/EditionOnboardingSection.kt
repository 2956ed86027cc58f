/*
 * Turns one onboarding section's JSON object into a typed payload. Gson sends each TypeData
 * through TypeDataAdapter. The adapter reads the object's "type" string, picks one of the nested
 * wrapper classes, and parses the whole object again into that class with GsonHelper. Every
 * wrapper implements EditionOnboardingAPIData, and most hold a single field whose JSON key is the
 * same string as the type value, so the payload sits under a key named after its own type. Callers
 * get back sectionType and data, and can compare sectionType with the TypeDataDefaults constants
 * to learn which wrapper class data holds.
 */
package com.zomato.library.edition.onboarding.models

import app.edition.onboarding.models.ButtonFAQModel
import app.edition.onboarding.models.EditionBenefitHorizontalList
import app.edition.onboarding.models.EditionTitleHolder
import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionGradientTextModel
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Holds no state of its own; it only encloses TypeData and the wrapper classes, so they are
 * referred to as EditionOnboardingSection.X.
 */
class EditionOnboardingSection {

    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(
        val sectionType : String?,
        val data : EditionOnboardingAPIData?
    ) {

        /**
         * Each value is the exact wire string expected in a section's "type" key. Several differ
         * from their constant names, for example EDITION_TITLE_HOLDER is "text_snippet_type_1", so
         * match on the values, not the names.
         */
        companion object TypeDataDefaults {
            const val EDITION_FEE_SNIPPET = "edition_fee_snippet"
            const val EDITION_TRANSACTION_SNIPPET = "edition_transaction_snippet"
            /**
             * This second key routes to the same wrapper as EDITION_TRANSACTION_SNIPPET. The
             * wrapper's field lists "transaction_snippet" as an alternate name, so the payload is
             * found under either key.
             */
            const val EDITION_TRANSACTION_SNIPPET_API_KEY = "transaction_snippet"

            const val EDITION_CONTAINER_SNIPPET = "edition_container_snippet"
            const val EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_1 = "edition_image_text_snippet_type_1"
            const val EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_2 = "edition_image_text_snippet_type_2"
            /**
             * Unlike its neighbours, this value has no "edition_" prefix, and it routes to
             * EditionBenefitHorizontalData.
             */
            const val EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_3 = "image_text_snippet_type_3"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_1 = "edition_image_text_carousel_snippet_type_1"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 = "edition_image_text_carousel_snippet_type_2"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 = "edition_image_text_carousel_snippet_type_3"
            const val EDITION_HORIZONTAL_LIST_TYPE_1 = "edition_horizontal_list"
            const val EDITION_CARD_DISPLAY = "edition_card_display"
            const val EDITION_EARNINGS_VALUE = "edition_earnings_value"
            const val EDITION_TITLE_HOLDER = "text_snippet_type_1"
            const val EDITION_CASHBACK_SLIDER = "edition_cashback_slider"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_12 = "image_text_snippet_type_12"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_31 = "image_text_snippet_type_31"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_43 = "image_text_snippet_type_43"
            const val EDITION_BUTTON_1 = "edition_button"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 = "edition_image_text_vertical_type_1"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 = "edition_image_text_vertical_type_2"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 = "edition_image_text_vertical_type_3"
            const val EDITION_SLIDER_TYPE_4 = "edition_slider"
            const val EDITION_GRADIENT_TEXT = "edition_gradient_text_snippet"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 = "image_text_snippet_type_2"
            const val EDITION_FAQ_POPUP_BUTTON = "faq_popup_button"
        }

        class TypeDataAdapter : JsonDeserializer<TypeData> {

            /**
             * Returns TypeData(null, null) when json is null. For any other element it returns the
             * raw type string along with a payload, and the payload is null when the type is
             * unknown or missing. The passed context is not used; the nested parse goes through
             * GsonHelper. If json is not a JSON object, asJsonObject throws instead of returning.
             */
            override fun deserialize(
                json: JsonElement?,
                type: Type,
                context: JsonDeserializationContext?
            ): TypeData {

                // Stays null unless the when below finds a class, which gives unknown types a null
                // payload rather than an error.
                var data: EditionOnboardingAPIData? = null
                if (json != null) {
                    val jsonObject = json.asJsonObject
                    val apiTypeElement = jsonObject.get("type")
                    // A missing "type" key becomes "", which equals none of the constants, so the
                    // result is TypeData("", null).
                    val apiType = apiTypeElement?.asString ?: ""

                    // Picks the wrapper class from the type string. For example,
                    // {"type":"edition_slider","edition_slider":{...}} selects EditionSliderData,
                    // and the nested object then fills editionSliderModel. Two types,
                    // edition_transaction_snippet and transaction_snippet, share one class.
                    val classOfT: Class<*>? = when (apiType) {
                        EDITION_CONTAINER_SNIPPET -> EditionContainerSnippetData::class.java
                        EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_1 -> EditionImageTextType1Data::class.java
                        EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_2 -> EditionImageTextType2Data::class.java
                        EDITION_IMAGE_TEXT_V2_SNIPPET_TYPE_3 -> EditionBenefitHorizontalData::class.java
                        EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_1 -> ImageTextCarouselType1Data::class.java
                        EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 -> ImageTextCarouselType2Data::class.java
                        EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 -> ImageTextCarouselType3Data::class.java
                        EDITION_TRANSACTION_SNIPPET, EDITION_TRANSACTION_SNIPPET_API_KEY -> EditionDashboardTransactionData::class.java
                        EDITION_FEE_SNIPPET -> EditionFeeSnippetData::class.java
                        EDITION_CARD_DISPLAY -> EditionCardDisplayData::class.java
                        EDITION_EARNINGS_VALUE -> EditionEarningsValueModel::class.java
                        EDITION_HORIZONTAL_LIST_TYPE_1 -> EditionHorizontalListData::class.java
                        EDITION_TITLE_HOLDER -> TextSnippetData::class.java
                        EDITION_CASHBACK_SLIDER -> EditionCashbackSliderSnippetData::class.java
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_12 -> ImageTextType12Data::class.java
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_31 -> ImageTextType31Data::class.java
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_43 -> ImageTextSnippetType43::class.java
                        EDITION_BUTTON_1 -> ButtonSubmitData::class.java
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 -> EditionImageTextVerticalType1Data::class.java
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 -> EditionImageTextVerticalType2DataOnboarding::class.java
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 -> EditionImageTextVerticalType3Data::class.java
                        EDITION_SLIDER_TYPE_4 -> EditionSliderData::class.java
                        EDITION_FAQ_POPUP_BUTTON -> ButtonFAQData::class.java
                        EDITION_GRADIENT_TEXT -> EditionGradientTextData::class.java
                        // The wire type "image_text_snippet_type_2" maps to ImageTextType3Data,
                        // whose field takes ImageTextSnippetDataType3 from the key of the same
                        // name.
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 -> ImageTextType3Data::class.java
                        else -> null
                    }
                    classOfT?.let {
                        // Parses the full object, not only the payload, so the wrapper can also
                        // read sibling keys such as "snippet_config" or "layout_config" next to
                        // its main key. The cast holds for every branch above, because each mapped
                        // class implements EditionOnboardingAPIData.
                        data = GsonHelper.fromJson(jsonObject.toString(), classOfT) as EditionOnboardingAPIData?
                    }
                    // sectionType keeps the raw string even when no class matched, so callers can
                    // tell an unknown type from a null input.
                    return TypeData(sectionType = apiType, data = data)
                }
                return TypeData(sectionType = null, data = null)
            }
        }

        /**
         * Marker type for every payload the adapter can return. Extending Serializable lets these
         * payloads go through Java serialization.
         */
        interface EditionOnboardingAPIData : Serializable

    }

    /**
     * Its key is the same string as EDITION_EARNINGS_VALUE, though the property is named
     * sliderValue.
     */
    data class EditionEarningsValueModel(
        @Expose
        @SerializedName("edition_earnings_value")
        val sliderValue : EditionCashbackValueModel?
    ): TypeData.EditionOnboardingAPIData

    /**
     * Declared open, with a body field rather than a constructor parameter; Gson fills titleData
     * from "text_snippet_type_1", which is the EDITION_TITLE_HOLDER value.
     */
    open class TextSnippetData : TypeData.EditionOnboardingAPIData {
        @Expose
        @SerializedName("text_snippet_type_1")
        val titleData : EditionTitleHolder? = null
    }

    data class EditionCardDisplayData(
        @Expose
        @SerializedName("edition_card_display")
        val cardDisplayModel : EditionCardDisplayModel?
    ): TypeData.EditionOnboardingAPIData

    data class EditionHorizontalListData(
        @Expose
        @SerializedName("edition_horizontal_list")
        val horizontalListData : EditionHorizontalListModel?
    ): TypeData.EditionOnboardingAPIData

    data class EditionSliderData (
        @Expose
        @SerializedName("edition_slider")
        val editionSliderModel : EditionSliderModel?
    ): TypeData.EditionOnboardingAPIData

    data class EditionContainerSnippetData(
        @Expose
        @SerializedName("edition_container_snippet")
        val containerModel: EditionContainerModel?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * Same body-field form as TextSnippetData; imageTextData stays null unless the
     * "edition_image_text_snippet_type_1" key is present.
     */
    class EditionImageTextType1Data : TypeData.EditionOnboardingAPIData {
        @Expose
        @SerializedName("edition_image_text_snippet_type_1")
        val imageTextData: EditionImageTextSnippetType1Data? = null
    }

    data class EditionImageTextType2Data(
        @Expose
        @SerializedName("edition_image_text_snippet_type_2")
        val imageTextData: EditionImageTextSnippetType2Data?
    ) : TypeData.EditionOnboardingAPIData

    data class EditionImageTextVerticalType1Data(
        @Expose
        @SerializedName("edition_image_text_vertical_type_1")
        val imageTextData: EditionImageTextVerticalModel?
    ): TypeData.EditionOnboardingAPIData

    data class EditionImageTextVerticalType2DataOnboarding(
        @Expose
        @SerializedName("edition_image_text_vertical_type_2")
        val imageTextVerticalData: EditionImageTextVerticalType2Model?
    ) : TypeData.EditionOnboardingAPIData

    data class EditionImageTextVerticalType3Data(
        @Expose
        @SerializedName("edition_image_text_vertical_type_3")
        val imageTextData: EditionImageTextVerticalSnippetType3Model?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * Reached through the wire type "image_text_snippet_type_3", so its key has no "edition_"
     * prefix either.
     */
    data class EditionBenefitHorizontalData(
        @Expose
        @SerializedName("image_text_snippet_type_3")
        val benefitHorizontalData: EditionBenefitHorizontalList?
    ) : TypeData.EditionOnboardingAPIData

    data class ImageTextCarouselType1Data(
        @Expose
        @SerializedName("edition_image_text_carousel_snippet_type_1")
        val carouselData: EditionImageTextCarouselSnippetType1Data?
    ) : TypeData.EditionOnboardingAPIData

    data class ImageTextCarouselType2Data(
        @Expose
        @SerializedName("edition_image_text_carousel_snippet_type_2")
        val carouselData: EditionImageTextCarouselSnippetType2Data?
    ) : TypeData.EditionOnboardingAPIData

    data class ImageTextCarouselType3Data(
        @Expose
        @SerializedName("edition_image_text_carousel_snippet_type_3")
        val carouselData: EditionImageTextCarouselSnippetType3Data?
    ) : TypeData.EditionOnboardingAPIData

    data class ButtonSubmitData(
        @Expose
        @SerializedName("edition_button")
        val buttonData: EditionButtonData?
    ): TypeData.EditionOnboardingAPIData

    data class ButtonFAQData(
        @Expose
        @SerializedName("faq_popup_button")
        val buttonFAQModel: ButtonFAQModel?
    ): TypeData.EditionOnboardingAPIData

    /**
     * Besides the transaction payload, this wrapper reads "snippet_config" from the same section
     * object. That works only because the adapter parses the whole object, not just the payload
     * key.
     */
    data class EditionDashboardTransactionData(
        @Expose
        @SerializedName(value = "edition_transaction_snippet",
            alternate = ["transaction_snippet"])
        val transactionData: EditionTransactionModel?,

        @Expose
        @SerializedName("snippet_config")
        val config: SnippetConfig?
    ) : TypeData.EditionOnboardingAPIData


    data class EditionFeeSnippetData(
        @Expose
        @SerializedName("edition_fee_snippet")
        val feeSnippetModel: EditionFeeSnippetModel?
    ) : TypeData.EditionOnboardingAPIData

    data class EditionCashbackSliderSnippetData(
        @Expose
        @SerializedName("edition_cashback_slider")
        val cashbackSliderModel: EditionCashbackSliderModel?
    ) : TypeData.EditionOnboardingAPIData

    data class ImageTextType12Data(
        @Expose
        @SerializedName("image_text_snippet_type_12")
        val imageTextData: ImageTextSnippetDataType12?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * The class name says Type3 while its key and wire type say type_2; the field's model type,
     * ImageTextSnippetDataType3, follows the class name.
     */
    data class ImageTextType3Data(
        @Expose
        @SerializedName("image_text_snippet_type_2")
        val imageTextData: ImageTextSnippetDataType3?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * Holds a list response of type-31 items plus a sibling "layout_config" object; both are read
     * from the same section object.
     */
    data class ImageTextType31Data(
        @Expose
        @SerializedName("image_text_snippet_type_31")
        val imageTextDataList: SnippetItemListResponse<ImageTextSnippetDataType31>?,

        @Expose
        @SerializedName("layout_config")
        val layoutConfig: LayoutData?,
    ) : TypeData.EditionOnboardingAPIData

    data class ImageTextSnippetType43(
        @Expose
        @SerializedName("image_text_snippet_type_43")
        val snippetData: ImageTextSnippetDataType43?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * The key matches EDITION_GRADIENT_TEXT, "edition_gradient_text_snippet", which ends in
     * "_snippet", unlike the constant's name.
     */
    data class EditionGradientTextData(
        @Expose
        @SerializedName("edition_gradient_text_snippet")
        val gradientTextModel: EditionGradientTextModel?)
    : TypeData.EditionOnboardingAPIData

}
