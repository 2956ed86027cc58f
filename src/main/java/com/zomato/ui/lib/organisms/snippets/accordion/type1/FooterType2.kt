package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Accordion footer: one line of text under a separator, and a container with its right icon. */
data class FooterType2(
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("container") val footerContainer: FooterContainer? = null
) : Serializable {

    /** The footer's container: the icon at its right end (for example copy to clipboard). */
    data class FooterContainer(
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
    ) : Serializable
}
