package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A server-driven checkbox: its label, checked and disabled state, tint, the action a tap runs,
 * and an optional animation played instead of the plain box.
 */
class CheckBoxData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("text")
    @Expose
    val text: TextData? = null,
    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null,
    @SerializedName("is_disabled")
    @Expose
    var isDisabled: Boolean? = null,
    @SerializedName("color")
    @Expose
    val color: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickActionData: ActionItemData? = null,
    @SerializedName("action_ids")
    @Expose
    val actionIds: CheckBoxActionIds? = null,
    @SerializedName("should_animate")
    @Expose
    val shouldAnimateCheckbox: Boolean? = null,
    @SerializedName("animation")
    @Expose
    val animationData: AnimationData? = null,
    /** Set once the checkbox animation has played, so it plays once. */
    var isCheckboxAnimated: Boolean = false,
    /** Sent when the box is ticked. */
    @SerializedName("on_checked_click_action")
    @Expose
    val onCheckedClickAction: ActionItemData? = null,
    /** Sent when the box is unticked. */
    @SerializedName("on_unchecked_click_action")
    @Expose
    val onUnCheckedClickAction: ActionItemData? = null
) : Serializable
