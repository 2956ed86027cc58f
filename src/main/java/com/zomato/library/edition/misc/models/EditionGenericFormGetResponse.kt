/*
 * Holds the server's answer for a generic form screen, with Gson filling each field from the JSON
 * key named on it. Through EditionBaseResponse, shared screen code reads the status, message, page
 * title, right toolbar button and toolbar. The other fields add the close and submit buttons, the
 * text under submit, the submit action sheet and the form template.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * toolbarModel is the only field with a default, and that default applies only when Kotlin code
 * builds the object; every field is nullable, so an absent key yields null.
 */
data class EditionGenericFormGetResponse(
    @SerializedName("status")
    @Expose
    override val status: String?,
    @SerializedName("message")
    @Expose
    override val message: String?,
    @SerializedName("header")
    @Expose
    override val pageTitle: TextData?,
    @SerializedName("toolbar_button_right")
    @Expose
    override val toolbarButton: ButtonData?,
    @SerializedName("toolbar")
    @Expose
    override val toolbarModel: EditionToolbarModel? = null,
    @SerializedName("close_button")
    @Expose
    val closeButton: ButtonData?,
    @SerializedName("submit")
    @Expose
    val submitButton: ButtonData?,
    @SerializedName("submit_footer")
    @Expose
    val submitFooterData: TextData?,
    @SerializedName("submit_action")
    @Expose
    val submitAction: EditionDynamicFormSheetModel?,
    @SerializedName("form_template")
    @Expose
    val form: FormModel?
): EditionBaseResponse
