/*
 * Describes a membership plan offer parsed from JSON: separate actions for adding, removing and
 * tapping the description, plus plan, popup and type fields, carried with tracking data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All fields are read-only and default to null, so a missing JSON key leaves its field null. Java
 * serialization also covers fields inherited from BaseTrackingData only if that class is itself
 * serializable.
 */
data class MembershipData(
    @SerializedName("remove_membership_click_action")
    @Expose
    val removeMembershipClickActionData: ActionItemData? = null,
    @SerializedName("add_membership_click_action")
    @Expose
    val addMembershipClickActionData: ActionItemData? = null,
    @SerializedName("desc_click_action")
    @Expose
    val descClickActionData: ActionItemData? = null,
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = null,
    @SerializedName("plan_cost")
    @Expose
    val planCost: Double? = null,
    @SerializedName("popup_id")
    @Expose
    val popupId: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : BaseTrackingData(), Serializable
