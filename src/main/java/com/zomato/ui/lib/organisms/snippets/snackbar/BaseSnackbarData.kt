/*
 * Holds the fields shared by every snackbar snippet model, each filled by Gson from the JSON key
 * named in its @SerializedName annotation. Every property is nullable and starts as null, so a key
 * missing from the payload leaves that property null. The class is open so that type-specific
 * snackbar models inherit these fields along with the tracking data of BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class BaseSnackbarData : BaseTrackingData(), AccordionPayloads, BackgroundColorHolder, UniversalRvData, FooterClickListener {
    /**
     * Overrides a member of one of the implemented interfaces, so code that sees the object only
     * through that interface reads this same value.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData? = null

    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null

    @SerializedName("menu_dependent_visibility")
    @Expose
    var menuDependentVisibility: Int? = null

    /**
     * Also an interface override, serialized under the "click_action" key.
     */
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null
}
