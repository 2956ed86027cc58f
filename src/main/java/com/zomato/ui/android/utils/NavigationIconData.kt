package com.zomato.ui.android.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon of a page's top bar: the icon, what tapping it does, and whether it stays when the page scrolls. */
data class NavigationIconData(
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("show_icon_on_scroll") val shouldShowIconOnScroll: Boolean? = null
) : Serializable {
    /** The icon's font code (what the top bar shows), null without an icon. */
    val code: String?
        get() = icon?.code
}
