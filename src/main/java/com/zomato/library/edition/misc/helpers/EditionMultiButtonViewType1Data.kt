/*
 * Reads the multi-button snippet key into its model; @Expose keeps the field when Gson is set to
 * handle only exposed fields.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionMultiButtonSnippetType1Data

data class EditionMultiButtonViewType1Data(@Expose @SerializedName("edition_multi_button_snippet") val multiButtonData: EditionMultiButtonSnippetType1Data?) : EditionGenericListDeserializer.TypeData.APIData
