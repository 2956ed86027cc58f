/*
 * Reads radio-button items and their layout configuration through Gson, exposing both as read-only
 * properties once parsing sets them.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.library.edition.kycwebview.EditionRadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RadioButtonType1Data : EditionGenericListDeserializer.TypeData.APIData {

    /**
     * On parsing, Gson accepts any of these three keys; if more than one is present, the value
     * read last replaces the earlier ones.
     */
    @SerializedName(value = "radio_button_snippet_type_1",
            alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"])
    @Expose
    var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
        /**
         * The private setter keeps outside code from changing the list, while Gson still assigns
         * the field through reflection.
         */
        private set

    @SerializedName("layout_config")
    @Expose
    var layoutConfigData: LayoutData? = null
        private set
}
