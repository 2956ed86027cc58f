/*
 * Describes the form page answer that Gson fills in: only @Expose fields with the given serialized
 * names are read, and any key missing from the JSON leaves its property null. Properties are
 * read-only once built. The class is Serializable, so the whole page, including its nested
 * template, can be passed in a Bundle or Intent.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.EditionFormDeserializer
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionOnboardingVerificationModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An application form page: its fields (and the fields revealed by options, by id), toolbar,
 * footer text and submit button, and the phone verification the form ends with.
 */
class EditionFormGetResponseModel(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("toolbar") val toolbarModel: EditionToolbarModel? = null,
    @Expose @SerializedName("footer_text") val footerText: TextData? = null,
    @Expose @SerializedName("submit") val submitButton: ButtonData? = null,
    @Expose @SerializedName("form") val formTemplate: FormTemplate? = null,
    @Expose @SerializedName("verification_data") val phoneVerificationModel: EditionOnboardingVerificationModel? = null
) : APIResponseInterface, Serializable {

    /**
     * "fields" keeps the server's order as a list, while "children" is looked up by string id; an
     * id with no entry gives null from the map.
     */
    class FormTemplate(
        @Expose @SerializedName("fields") val formFieldList: List<EditionFormDeserializer.TypeData>? = null,
        @Expose @SerializedName("children") val mapChildrenSnippets: HashMap<String, EditionFormDeserializer.TypeData>? = null
    ) : Serializable
}
