/*
 * Extends MultiButtonSnippetType1Data with an edition button list that Gson fills from
 * edition_buttons; the private setter gives outside code read-only access.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.MultiButtonSnippetType1Data

class EditionMultiButtonSnippetType1Data(
) : MultiButtonSnippetType1Data() {

    @Expose
    @SerializedName("edition_buttons")
    var editionButtonList: List<EditionButtonData>? = null
        private set
}
