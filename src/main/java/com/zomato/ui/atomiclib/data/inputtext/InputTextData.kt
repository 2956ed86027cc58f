/*
 * Holds one input field's server-driven settings and can copy them from another instance.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * The "id" key also accepts "identifier", and "is_inactive" fills isDisabled. Every field is
 * nullable, and isDisabled defaults to false when the constructor is called without it.
 */
open class InputTextData(
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName("is_inactive")
    @Expose
    val isDisabled: Boolean? = false,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    @SerializedName("placeholder")
    @Expose
    val hint: TextData? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,

    @SerializedName("value")
    @Expose
    val valueText: TextData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,

    @SerializedName("field_name")
    @Expose
    val fieldName: String? = null,

    @SerializedName("default_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("max_text_length")
    @Expose
    val maxLength: Int? = null

) : BaseSnippetData(), Serializable {
    /**
     * Copies every field from data, passing the same TextData objects through rather than copying
     * them. A null source gives a model whose fields are all null except isDisabled, which becomes
     * false. A source whose isDisabled is null also becomes false.
     */
    constructor(data: InputTextData?) : this (
        id = data?.id,
        isDisabled = data?.isDisabled ?: false,
        isOptional = data?.isOptional,
        inputType = data?.inputType,
        hint = data?.hint,
        errorText = data?.errorText,
        helpText = data?.helpText,
        valueText = data?.valueText,
        titleData = data?.titleData,
        validationRegex = data?.validationRegex,
        fieldName = data?.fieldName,
        isSelected = data?.isSelected,
        maxLength = data?.maxLength
    ) {
        if (data != null) { // copies the tracking data of the source, if there is one
            // Runs after all fields are assigned, so the copy ends up with both the source's
            // values and its tracking data.
            extractAndSaveBaseTrackingData(data)
        }
    }
}
