/*
 * Java-serializable Gson model for a header with an optional title and subtitle, typed as a
 * BaseSnippetData.
 */
package com.zomato.library.edition.address.models

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionAddressHeaderData(
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose @SerializedName("subtitle") val subtitleData: TextData?
) : BaseSnippetData(), Serializable
