/*
 * Describes one type 3 card as read from JSON: two tag containers, a circular icon, a border
 * colour and a click action, each of them nullable.
 */
package com.zomato.ui.lib.organisms.snippets.vallavo.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the leading_container and trailing_container keys to leftContainer and rightContainer,
 * so JSON keys and property names differ; every parameter defaults to null when a caller leaves it
 * out.
 */
data class VallaVoType3(
    @Expose @SerializedName("leading_container") val leftContainer: TagData? = null,
    @Expose @SerializedName("trailing_container") val rightContainer: TagData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: CircularIconData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, AnimationMarker
