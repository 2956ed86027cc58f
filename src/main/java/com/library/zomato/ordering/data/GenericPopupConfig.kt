package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import java.io.Serializable

/** How a bill line's generic popup looks: whether it shows its title (1), its closing button's words and place. */
data class GenericPopupConfig(
    @SerializedName("show_title") @Expose val showTitle: Int? = null,
    @SerializedName("bottom_button_text") @Expose val bottomButtonText: String? = null,
    @SerializedName("button_alignment") @Expose val buttonAlignment: ButtonAlignment? = null
) : Serializable
