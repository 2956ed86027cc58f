package com.library.zomato.ordering.data.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's popup for a tip chosen while paying by cash: its words and its two buttons' labels. */
data class TipPopup(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("continue_button") @Expose val continueButton: String? = null,
    @SerializedName("choose_another_button") @Expose val chooseAnotherButton: String? = null
) : Serializable
