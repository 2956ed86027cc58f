package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An autosuggest row holding one button (e.g. "see all results"); shown as it is in the list. */
data class AutoSuggestActionButtonCard(
    @SerializedName("button") @Expose val button: ButtonData? = null
) : AutoSuggestData.TypeData.AutoInterface, UniversalRvData
