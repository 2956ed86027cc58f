/*
 * Holds the page-level "bottom_container" of ProHomePageData: an optional ribbon and a list of
 * buttons.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.RibbonData
import java.io.Serializable

/**
 * Serializable so Java serialization of the enclosing ProHomePageData can include it.
 */
data class RalteVioBottomContainer(
    @Expose @SerializedName("ribbon") val ribbonData: RibbonData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null
) : Serializable
