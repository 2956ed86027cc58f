/*
 * Describes a generic list screen as Gson reads it from JSON, filling each field from its
 * serialized key. The type meets the EditionBaseResponse contract for status, message, page title,
 * toolbar button and toolbar, and adds list items, a close button, a location popup, footer, skip
 * and submit buttons, a popup dialog and the text under submit.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.options.EditionRequestLocationModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The class is open and Serializable, so subclasses can extend it and a parsed instance can be
 * passed on as a whole.
 */
open class EditionGenericListResponse:EditionBaseResponse, Serializable {
    /**
     * The list is read from whichever of "items", "data" or "card_sections" is present; if several
     * are present, Gson keeps the last one it reads.
     */
    @SerializedName("items", alternate = ["data", "card_sections"])
    @Expose
    var items: List<EditionGenericListDeserializer.TypeData>? = null
        /**
         * A private setter means code outside this class cannot replace the list, while Gson still
         * writes the field by reflection.
         */
        private set

    @SerializedName("status")
    @Expose
    override var status: String? = null
        /**
         * Members required by EditionBaseResponse use protected setters, so subclasses can assign
         * them; the other fields stay private.
         */
        protected set

    @SerializedName("message")
    @Expose
    override var message: String? = null
        protected set

    @SerializedName("cross")
    @Expose
    var closeButton: ButtonData? = null
        private set

    @SerializedName("location_popup")
    @Expose
    var locationModel: EditionRequestLocationModel? = null
        private set

    @SerializedName("header")
    @Expose
    override var pageTitle: TextData? = null
        protected set

    @SerializedName("footer")
    @Expose
    var footerTextData: EditionTitleBGModel? = null
        private set

    @SerializedName("skip")
    @Expose
    var skipButtonData: EditionButtonData? = null
        private set

    @SerializedName("submit")
    @Expose
    var submitButtonData: EditionButtonData? = null
        private set

    @SerializedName("toolbar_button_right")
    @Expose
    override var toolbarButton: ButtonData? = null
        protected set

    @SerializedName("toolbar")
    @Expose
    override var toolbarModel: EditionToolbarModel? = null
        protected set

    @SerializedName("popup")
    @Expose
    var popupDialog: EditionAlertDialogData? = null
        private set

    @SerializedName("submit_footer")
    @Expose
    var submitFooterData: TextData? = null
        private set
}
