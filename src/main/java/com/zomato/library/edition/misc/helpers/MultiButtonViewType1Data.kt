package com.zomato.library.edition.misc.helpers

import com.zomato.ui.lib.utils.rv.data.MultiButtonSnippetType1Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a small data class wrapper for a {@link com.zomato.ui.lib.utils.rv.data.MultiButtonSnippetType1Data}.
 */
data class MultiButtonViewType1Data(
    @SerializedName("multi_button_snippet")
    @Expose
    val multiButtonData: MultiButtonSnippetType1Data?
) : EditionGenericListDeserializer.TypeData.APIData
