/*
 * Turns a JSON form item into a TypeData pair: the item's "type" string plus a typed model parsed
 * from the same object. TypeDataAdapter, which TypeData names through @JsonAdapter, reads "type",
 * picks one of the nested FormAPIData classes and hands the whole object to GsonHelper to fill
 * that class. Each model class holds its payload under a JSON key equal to one of the type
 * strings, so "type" and the payload key have to agree. Unknown or missing types still produce a
 * TypeData, just with null formData.
 */
package com.zomato.library.edition.form

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.kycwebview.EditionRadioButtonData
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.library.edition.misc.models.EditionInputTextData
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBox2Data
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.io.Serializable
import java.lang.reflect.Type

class EditionFormDeserializer {

    /**
     * Gson routes every TypeData it meets through TypeDataAdapter instead of reflecting over the
     * two constructor fields.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    class TypeData(val formType: String?, val formData: FormAPIData?) {

        /**
         * Two TypeData are equal when both the type string and the parsed model match, so equality
         * of formData relies on the data classes' generated equals; RadioButtonType1Data keeps
         * identity equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypeData) return false
            return formType == other.formType && formData == other.formData
        }

        /**
         * Uses the same two fields as equals, combined with the usual 31 multiplier and null
         * counted as 0.
         */
        override fun hashCode(): Int {
            var result = formType?.hashCode() ?: 0
            result = 31 * result + (formData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TypeData(formType=$formType, data=$formData)"
        }

        /**
         * Marker for every model the adapter can produce; extending Serializable lets the parsed
         * form travel wherever Serializable is required.
         */
        interface FormAPIData : Serializable

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            override fun deserialize(
                json: JsonElement?,
                type: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // A null element yields an empty pair rather than an exception.
                if (json == null) return TypeData(null, null)

                val jsonObject = json.asJsonObject

                // A missing "type" becomes an empty string, which matches no branch below, so
                // formData ends up null while formType is "".
                val formType = jsonObject.get(TYPE)?.asString ?: ""

                // The "type" field decides which model the whole object is parsed into
                var clazz: Class<*>? = null
                // Several wire types share one model: "radio_button_snippet_type_1",
                // "z_radio_button_snippet_type_2" and "z_edition_radio_button_snippet_type_2" all
                // go to RadioButtonType1Data, whose alternate names read each of their payload
                // keys.
                when (formType) {
                    TEXT_SNIPPET_TYPE_1 -> clazz = EditionTextSnippetType1Data::class.java
                    INPUT_TEXT_TYPE_1 -> clazz = InputTextType1Data::class.java
                    RADIO_BUTTON_SNIPPET_TYPE_1 -> clazz = RadioButtonType1Data::class.java
                    RADIO_BUTTON_SNIPPET_TYPE_2 -> clazz = RadioButtonType1Data::class.java
                    CELL_SNIPPET_TYPE_1 -> clazz = CellSnippetType1Data::class.java
                    CELL_SNIPPET_TYPE_2 -> clazz = CellSnippetType1Data::class.java
                    EDITION_RADIO_BUTTON_SNIPPET_TYPE_2 -> clazz = RadioButtonType1Data::class.java
                    EDITION_CREDIT_LIMIT_SNIPPET_DATA -> clazz = EditionCreditLimitSnippetData::class.java
                    CHECK_BOX_SNIPPET_TYPE_1 -> clazz = CheckBoxSnippetType1Data::class.java
                    EDITION_INPUT_TEXT_TYPE_1 -> clazz = EditionInputTextType1Data::class.java
                    EDITION_BANNER -> clazz = EditionBannerSnippetData::class.java
                    EDITION_SELECTOR_SNIPPET -> clazz = SelectorSnippetData::class.java
                }

                // The object is turned back into a string and parsed again as the chosen class, so
                // {"type":"edition_banner","edition_banner":{...}} gives EditionBannerSnippetData
                // with editionBannerModel filled and the "type" key ignored.
                return TypeData(
                    formType,
                    if (clazz != null) GsonHelper.fromJson(jsonObject.toString(), clazz) as FormAPIData? else null
                )
            }
        }

        /**
         * These strings are the values compared against "type" in the adapter and mostly reused as
         * payload keys in the model classes.
         */
        companion object {
            const val TYPE = "type"
            const val TEXT_SNIPPET_TYPE_1 = "text_snippet_type_1"
            const val INPUT_TEXT_TYPE_1 = "input_text_type_1"
            const val CHECK_BOX_SNIPPET_TYPE_1 = "check_box_snippet_type_1"
            const val RADIO_BUTTON_SNIPPET_TYPE_1 = "radio_button_snippet_type_1"
            const val RADIO_BUTTON_SNIPPET_TYPE_2 = "z_radio_button_snippet_type_2"
            const val CELL_SNIPPET_TYPE_1 = "cell_snippet_type_1"
            const val CELL_SNIPPET_TYPE_2 = "z_cell_snippet_type_2"
            const val EDITION_RADIO_BUTTON_SNIPPET_TYPE_2 =
                "z_edition_radio_button_snippet_type_2"
            const val EDITION_CREDIT_LIMIT_SNIPPET_DATA =
                "edition_credit_snippet"
            const val EDITION_BANNER = "edition_banner"
            const val EDITION_INPUT_TEXT_TYPE_1 = "edition_input_text_type_1"
            const val EDITION_SELECTOR_SNIPPET = "edition_selector_snippet"
        }
    }

    /**
     * Like the other single-field models below, the payload field's serialized name equals its
     * type constant, which is what lets one parse of the whole object find it.
     */
    data class EditionBannerSnippetData(
        @Expose
        @SerializedName("edition_banner")
        val editionBannerModel: EditionGenericBannerData?
    ) : TypeData.FormAPIData

    data class EditionInputTextType1Data(
        @Expose
        @SerializedName("edition_input_text_type_1")
        val editionInputData: EditionInputTextData?
    ) : TypeData.FormAPIData


    data class InputTextType1Data(
        @Expose
        @SerializedName(value = "input_text_type_1")
        val inputTextData: InputTextData?
    ) : TypeData.FormAPIData

    data class EditionTextSnippetType1Data(
        @Expose
        @SerializedName(value = "text_snippet_type_1")
        val textSnippetData: TextSnippetType1Data?
    ) : TypeData.FormAPIData

    data class EditionCreditLimitSnippetData(
        @Expose
        @SerializedName(value = "edition_credit_snippet")
        val creditLimitData: EditionCreditLimitData?
    ) : TypeData.FormAPIData

    data class SelectorSnippetData(
        @Expose
        @SerializedName(value = "edition_selector_snippet")
        val selectorData: EditionSelectorData?
    ) : TypeData.FormAPIData

    /**
     * Unlike the data classes, this model has mutable properties with private setters, so only
     * Gson's reflection fills them after parsing.
     */
    class RadioButtonType1Data : TypeData.FormAPIData {

        @Expose
        @SerializedName("layout_config")
        var layoutConfigData: LayoutData? = null
            private set

        /**
         * The primary name plus two alternates cover all three type strings the adapter maps to
         * this class; a payload under any of them lands in radioButtonDataList.
         */
        @Expose
        @SerializedName(
            value = "radio_button_snippet_type_1",
            alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"]
        )
        var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
            private set
    }

    data class CheckBoxSnippetType1Data(
        @Expose
        @SerializedName(value = "check_box_snippet_type_1")
        val checkBoxData: CheckBox2Data?
    ) : TypeData.FormAPIData

    /**
     * The alternate name lets both "cell_snippet_type_1" and "z_cell_snippet_type_2" objects fill
     * cellList, while layout_config is read alongside it from the same object.
     */
    data class CellSnippetType1Data(
        @SerializedName(value = "cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"])
        @Expose
        val cellList: SnippetItemListResponse<CellData>?,

        @SerializedName("layout_config")
        @Expose
        val layoutData: LayoutData?
    ) : TypeData.FormAPIData
}
