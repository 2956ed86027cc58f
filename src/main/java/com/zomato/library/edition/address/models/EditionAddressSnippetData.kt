/*
 * Extends a text snippet model with address id, disabled flag and type read from JSON.
 */
package com.zomato.library.edition.address.models

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionAddressSnippetData: TextSnippetType10Data(), SpacingConfigurationHolder, Serializable {
    override var spacingConfiguration: SpacingConfiguration? = null

    @Expose
    @SerializedName("address_id")
    var addressID: Int? = null
        /**
         * The private setter leaves only deserialization and this class able to change the id.
         */
        private set

    /**
     * Defaults to false when the disabled key is missing.
     */
    @Expose
    @SerializedName("disabled")
    var isDisabled = false
        private set

    @Expose
    @SerializedName("type")
    var type: String? = null
        private set
}
