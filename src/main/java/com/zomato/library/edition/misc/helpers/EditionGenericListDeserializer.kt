/*
 * Turns each JSON snippet object in a mixed list into a TypeData that pairs the snippet's type
 * string with a typed payload. The @JsonAdapter on TypeData makes Gson send every TypeData through
 * TypeDataAdapter. The adapter takes the type from the top-level "type" key, or else from
 * layout_config.snippet_type. It matches that string against the companion constants to pick a
 * wrapper class, then parses the whole object again into that wrapper. Each wrapper names its main
 * field after the type string, so that field picks up the nested payload, while sibling keys such
 * as layout_config or snippet_config fill the extra fields.
 */
package com.zomato.library.edition.misc.helpers

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionCardSnippetType1Data
import com.zomato.library.edition.misc.models.EditionCrystalSnippetType6Data
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.library.edition.misc.models.EditionV2ImageTextSnippetDataType61
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.atomiclib.data.checkbox.CheckBox2Data
import com.zomato.ui.atomiclib.data.checkbox.CheckBox3Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Holds the wrapper classes and TypeData. TypeDataAdapter returns each wrapper as
 * TypeData.APIData. The adapter in TypeData.TypeDataAdapter is the only place in this class that
 * decides which wrapper is built.
 */
class EditionGenericListDeserializer {
    /**
     * Built for type faq_popup_button. The same string is both the value the adapter dispatches on
     * and the JSON key this field is read from.
     */
    data class EditionButtonFAQData(
        @SerializedName("faq_popup_button") @Expose val buttonFAQModel: ButtonFAQModel?
    ) : TypeData.APIData

    /**
     * Nested value inside EditionButtonFAQData, not an APIData, so the adapter never returns it
     * directly. It is Serializable so it can sit inside the Serializable TypeData.
     */
    data class ButtonFAQModel(
        @SerializedName("button") @Expose val buttonData: EditionButtonData?,
        @SerializedName("popup_type") @Expose val itemType: String?
    ) : Serializable

    /**
     * Built for type edition_box_text. The payload is read from the key with that same name in the
     * snippet object.
     */
    data class EditionBoxedTextData(
        @SerializedName("edition_box_text") @Expose val boxedData: EditionTextSnippetBoxModel?
    ) : TypeData.APIData

    /**
     * Built for type edition_image_text_bullet. Its key must stay equal to EDITION_BULLET_TEXT, or
     * bulletData comes back null while the type still matches.
     */
    data class EditionBulletPointData(
        @SerializedName("edition_image_text_bullet") @Expose val bulletData: EditionBulletTextModel?
    ) : TypeData.APIData

    /**
     * layout_config here is read from the same top-level object the adapter may already have used
     * to find snippet_type. One layout_config object can therefore both choose this class and fill
     * this field.
     */
    data class CheckBoxSnippetType1Data(
        @SerializedName("check_box_snippet_type_1") @Expose val checkBoxData: CheckBox2Data?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * The key is spelled checkbox_snippet_type_2, unlike check_box_snippet_type_1 above. It
     * matches TYPE_CHECK_BOX_TYPE_2 exactly, and the two strings must change together.
     */
    data class CheckBoxType2Data(
        @SerializedName("checkbox_snippet_type_2") @Expose val checkboxSnippet: SnippetItemListResponse<CheckBox3Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * Built for type animated_snippet_type_1. The payload is read from the key of the same name.
     */
    data class AnimatedSnippetType1Data(
        @SerializedName("animated_snippet_type_1") @Expose val animatedData: AnimatedSnippetDataType1?
    ) : TypeData.APIData

    /**
     * Built for type crystal_snippet_type_6. snippet_config is a sibling key of the payload in the
     * same snippet object.
     */
    data class CrystalSnippetType6Data(
        @SerializedName("crystal_snippet_type_6") @Expose val crystalSnippet: EditionCrystalSnippetType6Data?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * The alternate name lets one class serve both cell types. For example,
     * {"type":"z_cell_snippet_type_2","z_cell_snippet_type_2":{...}} fills cellList. If an object
     * held both keys, Gson would keep whichever one it read last.
     */
    data class CellSnippetType1Data(
        @SerializedName(value = "cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"]) @Expose val cellList: SnippetItemListResponse<CellData>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * Built for type edition_category. The list wrapper is read from the key of the same name.
     */
    data class EditionCategoryData(
            @Expose
            @SerializedName("edition_category")
            val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?) : TypeData.APIData
    /**
     * Built for type edition_card_snippet_type_1, with an optional layout_config read from the
     * same object.
     */
    data class EditionCardType1Data(
            @Expose
            @SerializedName("edition_card_snippet_type_1")
            val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData
    /**
     * Serves two adapter branches: EDITION_BUTTON and EDITION_BUTTON_ACCEPT. The alternate name
     * means the button is found under either "edition_button" or "button_accept", whichever the
     * type was.
     */
    data class EditionButtonSnippetData(
            @Expose
            @SerializedName(value = "edition_button", alternate = ["button_accept"])
            val editionButtonModel: EditionButtonData?) : TypeData.APIData

    /**
     * Built for type edition_credit_snippet. The key matches TYPE_EDITION_CREDIT_LIMIT.
     */
    data class EditionCreditLimitSnippetData(
            @Expose
            @SerializedName("edition_credit_snippet")
            val creditLimitData: EditionCreditLimitData?
    ) : TypeData.APIData

    /**
     * Built for type edition_container_snippet. The key matches EDITION_CONTAINER_SNIPPET.
     */
    data class EditionContainerSnippetModel(
            @Expose
            @SerializedName("edition_container_snippet")
            val containerData: EditionContainerModel?
    ) : TypeData.APIData

    /**
     * Built for type edition_banner. The key matches TYPE_EDITION_GENERIC_BANNER.
     */
    data class EditionGenericBannerSnippetData(
            @Expose
            @SerializedName("edition_banner")
            val bannerData: EditionGenericBannerData?
    ) : TypeData.APIData

    /**
     * Serves both EDITION_DASHBOARD_TRANSACTION and EDITION_DASHBOARD_TRANSACTION_ALT. The
     * alternate name reads the payload under either key, so
     * {"type":"transaction_snippet","transaction_snippet":{...}} fills transactionData.
     */
    data class EditionDashboardTransactionData(
            @Expose
            @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
            val transactionData: EditionTransactionModel?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Built for type edition_dashboard_snippet. The key matches TYPE_DASHBOARD_CARD_SNIPPET.
     */
    data class EditionDashboardCardSnippetData(
            @Expose
            @SerializedName("edition_dashboard_snippet")
            val cardSnippet: EditionDashboardCardSnippetModel?
    ) : TypeData.APIData

    /**
     * Built by the EDITION_SLIDER_VALUE branch. That constant's string, edition_earnings_value, is
     * also this field's key.
     */
    data class EditionEarningsValueModel(
            @Expose
            @SerializedName("edition_earnings_value")
            val sliderValue: EditionCashbackValueModel?
    ) : TypeData.APIData

    /**
     * Built for type edition_card_display, with an optional layout_config read from the same
     * object.
     */
    data class EditionCardDisplaySnippetData(
            @Expose
            @SerializedName("edition_card_display")
            val cardData: EditionCardDisplayModel?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData


    /**
     * Because of this annotation, Gson uses TypeDataAdapter wherever a TypeData appears, including
     * as elements of a list in a response model. The adapter does not need to be registered on the
     * Gson instance. type is the resolved string and data is the parsed wrapper, or null when
     * nothing matched.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String?, val data: APIData?) : Serializable {

        /**
         * Marker type shared by every wrapper, so all adapter branches produce one result type. It
         * extends Serializable so TypeData as a whole stays Serializable.
         */
        interface APIData: Serializable

        /**
         * Parses by hand instead of reflectively, because the class of data depends on a string
         * inside the same JSON object.
         */
        internal class TypeDataAdapter : JsonDeserializer<TypeData> {

            /**
             * Never returns null. A null element yields TypeData(null, null). Otherwise the result
             * holds the resolved type string, which may be empty, plus the wrapper parsed for it,
             * or null when no constant matches.
             */
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // Stays null unless a when branch produces a wrapper. That covers null input and
                // unknown types alike.
                var data: APIData? = null
                // Left null only when json itself is null. Every other path ends with at least an
                // empty string.
                var snippetType: String? = null
                if (null != json) {
                    // asJsonObject throws IllegalStateException for arrays and primitives, so each
                    // list entry has to be a JSON object.
                    val jsonObject = json.asJsonObject
                    // The top-level "type" wins over layout_config. For example,
                    // {"type":"edition_banner","layout_config":{"snippet_type":"edition_button"}}
                    // resolves to edition_banner.
                    snippetType = jsonObject.get("type")?.asString
                    // When layout_config is present without snippet_type, the type stays null here,
                    // just as when the config object itself is absent.
                    // For example, {"layout_config":{"snippet_type":"edition_button"}} resolves to
                    // EDITION_BUTTON.
                    if (snippetType == null) {
                        // Without a "type", the snippet type is read from the layout config
                        snippetType = jsonObject.get(LAYOUT_CONFIG)?.asJsonObject?.let { jsonLayoutConfig ->
                            jsonLayoutConfig.get(LAYOUT_CONFIG_SNIPPET_TYPE)?.asString
                        }
                    }
                    // Turns a missing type into "", which matches no constant and falls to the
                    // else branch. For example, {"foo":1} gives TypeData("", null), while a null
                    // element gives TypeData(null, null).
                    snippetType = snippetType ?: ""
                    // Branches are picked by string equality, and the first match wins. Each
                    // branch serialises the whole object back to text and parses it into the
                    // chosen wrapper. The wrapper therefore sees the payload key and sibling keys
                    // such as layout_config together.
                    data = when (snippetType) {
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextSnippetData1::class.java)
                        // The constant's string, edition_earnings_value, matches the field key in
                        // EditionEarningsValueModel.
                        EDITION_SLIDER_VALUE ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionEarningsValueModel::class.java)
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextSnippetData2::class.java)
                        EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextType3Data::class.java)
                        EDITION_IMAGE_TEXT_VERTICAL ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextVerticalData::class.java)
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextVerticalType1Data::class.java)
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextVerticalType2Data::class.java)
                        EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextVerticalType3Data::class.java)
                        EDITION_HORIZONTAL_SNIPPET ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionHorizontalListData::class.java)
                        EDITION_CATEGORY ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionCategoryData::class.java)
                        EDITION_CARD_DISPLAY ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionCardDisplaySnippetData::class.java)
                        // Shares its class with EDITION_BUTTON_ACCEPT further down. The alternate
                        // name on editionButtonModel covers both keys.
                        EDITION_BUTTON ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionButtonSnippetData::class.java)
                        EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextCarouselType2Data::class.java)
                        EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextCarouselType3Data::class.java)
                        EDITION_IMAGE_TEXT_SNIPPET_LIST_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextSnippetListData1::class.java)
                        EDITION_DASHBOARD_TRANSACTION ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionDashboardTransactionData::class.java)
                        // Same class as the branch above. Here the payload is found through the
                        // alternate name transaction_snippet.
                        EDITION_DASHBOARD_TRANSACTION_ALT ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionDashboardTransactionData::class.java)
                        EDITION_SLIDER ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionSliderData::class.java)
                        TYPE_EDITION_SELECTOR ->
                            GsonHelper.fromJson(jsonObject.toString(), SelectorSnippetData::class.java)
                        INPUT_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), InputTextSnippetType2Data::class.java)
                        TYPE_IMAGE_TEXT_43 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetType43Model::class.java)
                        TYPE_BUTTON_FAQ ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionButtonFAQData::class.java)
                        EDITION_GRADIENT_TEXT ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionGradientTextData::class.java)
                        TYPE_TEXT_TYPE_5 ->
                            GsonHelper.fromJson(jsonObject.toString(), TextSnippetType5Model::class.java)
                        EDITION_CONTAINER_SNIPPET ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionContainerSnippetModel::class.java)
                        EDITION_SWITCHER ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionMonthSwitcherData::class.java)
                        // Two type strings share one branch, so both parse into the same class.
                        FEED_SNIPPET_TYPE_1, FEED_SNIPPET_TYPE_1_ALTERNATE ->
                            GsonHelper.fromJson(jsonObject.toString(), FeedSnippetType1Model::class.java)
                        EDITION_BULLET_TEXT ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionBulletPointData::class.java)
                        TYPE_ANIMATED_SNIPPET_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), AnimatedSnippetType1Data::class.java)
                        // This class is also chosen for TYPE_Z_EDITION_RADIO_BUTTON_2 and
                        // TYPE_RADIO_BUTTON_1. All three type strings share one parser.
                        TYPE_Z_RADIO_BUTTON_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), RadioButtonType1Data::class.java)
                        TYPE_MULTI_BUTTON_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), MultiButtonViewType1Data::class.java)
                        TYPE_TIMELINE_SNIPPET_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), TimelineSnippetType1Data::class.java)
                        TYPE_EDITION_CREDIT_LIMIT ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionCreditLimitSnippetData::class.java)
                        TYPE_CRYSTAL_SNIPPET_6 ->
                            GsonHelper.fromJson(jsonObject.toString(), CrystalSnippetType6Data::class.java)
                        // Same class as TYPE_Z_RADIO_BUTTON_2. Only the type string reported in
                        // TypeData tells the two apart.
                        TYPE_Z_EDITION_RADIO_BUTTON_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), RadioButtonType1Data::class.java)
                        TYPE_IMAGE_TEXT_12 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextType12Data::class.java)
                        TYPE_INPUT_TEXT_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), InputTextType1Data::class.java)
                        TYPE_CHECK_BOX_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), CheckBoxSnippetType1Data::class.java)
                        // Third type string mapped to RadioButtonType1Data.
                        TYPE_RADIO_BUTTON_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), RadioButtonType1Data::class.java)
                        TYPE_CHECK_BOX_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), CheckBoxType2Data::class.java)
                        TYPE_RADIO_BUTTON_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), RadioButtonSnippetType2Data::class.java)
                        // Reads the list under cell_snippet_type_1, the primary key of cellList.
                        TYPE_CELL_SNIPPET_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), CellSnippetType1Data::class.java)
                        // Same class as the branch above. The list is found through the alternate
                        // name z_cell_snippet_type_2.
                        TYPE_CELL_SNIPPET_TYPE_2 ->
                            GsonHelper.fromJson(jsonObject.toString(), CellSnippetType1Data::class.java)
                        TYPE_ICON_TEXT_SNIPPET ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionIconTextData::class.java)
                        // Parses into the same class as EDITION_BUTTON. The button is taken from
                        // the "button_accept" key through the alternate name.
                        EDITION_BUTTON_ACCEPT ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionButtonSnippetData::class.java)
                        TYPE_EDITION_IMAGE_TEXT_V2_55 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionImageTextSnippetV2Type55::class.java)
                        TYPE_IMAGE_TEXT_V2_TYPE_9 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippeV2Type9Data::class.java)
                        TYPE_IMAGE_TEXT_7 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetType7Data::class.java)
                        TYPE_IMAGE_TEXT_25 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextType25Data::class.java)
                        TYPE_IMAGE_TEXT_40 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetType40Data::class.java)
                        EDITION_TEXT_SNIPPET_BOX ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionBoxedTextData::class.java)
                        PROGRESS_CIRCLE_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), ProgressCircleSnippetType1Data::class.java)
                        TYPE_IMAGE_TEXT_6 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetType6Data::class.java)
                        TYPE_TEXT ->
                            GsonHelper.fromJson(jsonObject.toString(), TextSnippetData::class.java)
                        TEXT_BUTTON_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), TextButtonTypeData::class.java)
                        V2_TYPE_IMAGE_TEXT_30 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetV2Type30::class.java)
                        V2_TYPE_IMAGE_TEXT_59 ->
                            GsonHelper.fromJson(jsonObject.toString(), ImageTextSnippetType59Data::class.java)
                        TYPE_DASHBOARD_CARD_SNIPPET ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionDashboardCardSnippetData::class.java)
                        TYPE_EDITION_MULTI_BUTTON_TYPE_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionMultiButtonViewType1Data::class.java)
                        TYPE_TEXT_SNIPPET_4 ->
                            GsonHelper.fromJson(jsonObject.toString(), TextSnippetDataType4::class.java)
                        TYPE_SLIDER_SNIPPET_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), SliderType1Data::class.java)
                        TYPE_EDITION_CARD_SNIPPET_1 ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionCardType1Data::class.java)
                        TYPE_EDITION_GENERIC_BANNER ->
                            GsonHelper.fromJson(jsonObject.toString(), EditionGenericBannerSnippetData::class.java)
                        // V2Type61SnippetData is declared outside TypeData, but its key is bound
                        // to this same constant. The dispatch string and the field key cannot
                        // drift apart.
                        TYPE_EDITION_IMAGE_TEXT_V2_61 ->
                            GsonHelper.fromJson(jsonObject.toString(), V2Type61SnippetData::class.java)
                        else ->
                            null
                    }
                }
                // The type is returned even when data is null. Callers can see which string
                // arrived but must check data before using it.
                return TypeData(snippetType, data)
            }
        }

        companion object {
            /**
             * Same key as the "type" literal the adapter reads first.
             */
            const val TYPE = "type"
            const val TYPE_EDITION_GENERIC_BANNER = "edition_banner"
            const val EDITION_HORIZONTAL_SNIPPET = "edition_horizontal_list"
            const val EDITION_IMAGE_TEXT_VERTICAL = "edition_image_text_vertical"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 = "edition_image_text_snippet_type_1"
            const val EDITION_SLIDER_VALUE = "edition_earnings_value"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 = "edition_image_text_snippet_type_2"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 = "edition_image_text_snippet_type_3"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 = "edition_image_text_vertical_type_2"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 = "edition_image_text_vertical_type_3"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 = "edition_image_text_vertical_type_1"
            const val EDITION_CATEGORY = "edition_category"
            const val EDITION_BUTTON = "edition_button"
            /**
             * Dispatches to EditionButtonSnippetData, whose alternate name is this same string.
             */
            const val EDITION_BUTTON_ACCEPT = "button_accept"
            const val EDITION_CARD_DISPLAY = "edition_card_display"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 = "edition_image_text_carousel_snippet_type_2"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 = "edition_image_text_carousel_snippet_type_3"
            const val EDITION_IMAGE_TEXT_SNIPPET_LIST_TYPE_1 = "edition_image_text_snippet_list_type_1"
            const val EDITION_SWITCHER = "month_switcher"
            const val EDITION_DASHBOARD_TRANSACTION = "edition_transaction_snippet"
            /**
             * Second type string for the transaction wrapper. It equals the alternate name on
             * EditionDashboardTransactionData.transactionData.
             */
            const val EDITION_DASHBOARD_TRANSACTION_ALT = "transaction_snippet"
            const val EDITION_SLIDER = "edition_slider"
            const val TYPE_EDITION_SELECTOR = "edition_selector_snippet"
            const val INPUT_TYPE_2 = "input_text_type_2"
            const val TYPE_IMAGE_TEXT_43 = "image_text_snippet_type_43"
            const val FEED_SNIPPET_TYPE_1 = "feed_snippet_type_1"
            const val TYPE_BUTTON_FAQ = "faq_popup_button"
            const val EDITION_GRADIENT_TEXT = "edition_gradient_text_snippet"
            const val TYPE_TEXT_TYPE_5 = "text_snippet_type_5"
            /**
             * Not a type. This is the object key the adapter opens when "type" is absent.
             */
            const val LAYOUT_CONFIG = "layout_config"
            /**
             * Key inside layout_config that holds the fallback type string.
             */
            const val LAYOUT_CONFIG_SNIPPET_TYPE = "snippet_type"
            const val EDITION_CONTAINER_SNIPPET = "edition_container_snippet"
            /**
             * Shares the FEED_SNIPPET_TYPE_1 branch and its class.
             */
            const val FEED_SNIPPET_TYPE_1_ALTERNATE = "feed_image_text_snippet_type_1"
            const val EDITION_BULLET_TEXT = "edition_image_text_bullet"
            const val TYPE_ANIMATED_SNIPPET_1 = "animated_snippet_type_1"
            const val TYPE_Z_RADIO_BUTTON_2 = "z_radio_button_snippet_type_2"
            const val TYPE_MULTI_BUTTON_TYPE_1 = "multi_button_snippet"
            const val TYPE_TIMELINE_SNIPPET_1 = "timeline_type_1"
            const val TYPE_EDITION_CREDIT_LIMIT = "edition_credit_snippet"
            const val TYPE_CRYSTAL_SNIPPET_6 = "crystal_snippet_type_6"
            const val TYPE_Z_EDITION_RADIO_BUTTON_2 = "z_edition_radio_button_snippet_type_2"
            const val TYPE_IMAGE_TEXT_12 = "image_text_snippet_type_12"
            const val TYPE_INPUT_TEXT_1 = "input_text_type_1"
            const val TYPE_CHECK_BOX_TYPE_1 = "check_box_snippet_type_1"
            const val TYPE_RADIO_BUTTON_1 = "radio_button_snippet_type_1"
            const val TYPE_CHECK_BOX_TYPE_2 = "checkbox_snippet_type_2"
            const val TYPE_RADIO_BUTTON_2 = "radio_button_snippet_type_2"
            const val TYPE_CELL_SNIPPET_TYPE_1 = "cell_snippet_type_1"
            /**
             * Equals the alternate name on CellSnippetType1Data.cellList, which is how this type's
             * list gets read.
             */
            const val TYPE_CELL_SNIPPET_TYPE_2 = "z_cell_snippet_type_2"
            const val TYPE_ICON_TEXT_SNIPPET = "edition_icon_text_snippet"
            const val TYPE_EDITION_IMAGE_TEXT_V2_55 = "edition_v2_image_text_snippet_type_55"
            const val TYPE_EDITION_IMAGE_TEXT_V2_61 = "edition_v2_image_text_snippet_type_61"
            const val TYPE_IMAGE_TEXT_V2_TYPE_9 = "v2_image_text_snippet_type_9"
            const val TYPE_IMAGE_TEXT_7 = "image_text_snippet_type_7"
            const val TYPE_IMAGE_TEXT_25 = "v2_image_text_snippet_type_25"
            const val TYPE_IMAGE_TEXT_40 = "image_text_snippet_type_40"
            const val EDITION_TEXT_SNIPPET_BOX = "edition_box_text"
            const val PROGRESS_CIRCLE_TYPE_1 = "progress_circle_type_1"
            const val TYPE_IMAGE_TEXT_6 = "image_text_snippet_type_6"
            const val TYPE_TEXT = "text_snippet_type_1"
            const val V2_TYPE_IMAGE_TEXT_30 = "v2_image_text_snippet_type_30"
            const val V2_TYPE_IMAGE_TEXT_59 = "v2_image_text_snippet_type_59"
            const val TYPE_DASHBOARD_CARD_SNIPPET = "edition_dashboard_snippet"
            const val TYPE_EDITION_MULTI_BUTTON_TYPE_1 = "edition_multi_button_snippet"
            const val TYPE_TEXT_SNIPPET_4 = "text_snippet_type_4"
            const val TYPE_SLIDER_SNIPPET_1 = "slider_snippet_type_1"
            const val TYPE_EDITION_CARD_SNIPPET_1 = "edition_card_snippet_type_1"
            const val TEXT_BUTTON_TYPE_1 = "text_button_snippet_1"
            /**
             * Same string as the snippet_config keys written literally on CrystalSnippetType6Data
             * and EditionDashboardTransactionData.
             */
            const val SNIPPET_CONFIG = "snippet_config"
        }
    }

    /**
     * Built for type edition_v2_image_text_snippet_type_61. Its key refers to the TypeData
     * constant, so the key follows any change to that string.
     */
    data class V2Type61SnippetData(
        @Expose
        @SerializedName(TypeData.Companion.TYPE_EDITION_IMAGE_TEXT_V2_61)
        val snippetData: EditionV2ImageTextSnippetDataType61?
    ): TypeData.APIData
}
