/*
 * Gson model of the card settings page, read from the JSON string passed to
 * EditionCardSettingsFragment. The shared status, message, title and toolbar fields satisfy
 * EditionBaseResponse. Items are kept as EditionGenericListDeserializer.TypeData entries, and the
 * remaining two fields set up the submit button.
 */
package com.zomato.library.edition.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable, so any key missing from the JSON simply reads as null here.
 */
data class EditionCardSettingsPageResponse(
    @Expose @SerializedName("status") override val status: String?,

    @Expose @SerializedName("message") override val message: String?,

    @Expose @SerializedName("header") override val pageTitle: TextData?,

    @Expose @SerializedName("btn_toolbar_right") override val toolbarButton: ButtonData?,

    @Expose @SerializedName("toolbar") override val toolbarModel: EditionToolbarModel? = null,

    @Expose @SerializedName("items") val snippetItems: List<EditionGenericListDeserializer.TypeData>?,

    @Expose @SerializedName("button") val submitButton: ButtonData?,

    @Expose @SerializedName("force_apply_button_enabled") val shouldForceApplyButtonEnabled: Boolean? = null
) : EditionBaseResponse
