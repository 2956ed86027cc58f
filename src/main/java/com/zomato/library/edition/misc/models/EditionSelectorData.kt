package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A selector row of a form: a title and the options to pick from; the picked option's id goes
 * into the form under [id].
 */
data class EditionSelectorData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("options") val options: List<TextData>? = null,
    @Expose @SerializedName("selected") var selectedOption: String? = null
) : UniversalRvData, Serializable
