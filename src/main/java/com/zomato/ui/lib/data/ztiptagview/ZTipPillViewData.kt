/*
 * Describes one tip pill parsed by Gson: its label, amount, image, click action, optional bottom
 * banner and optional custom-amount text field. amount and isSelected are var, so they can change
 * after parsing. viewindex and currency lack @Expose, so a Gson instance limited to exposed fields
 * leaves them to be set in code.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * JSON fields default to null and viewindex to 0, so an empty object yields a pill with nothing
 * set.
 */
data class ZTipPillViewData (
    @Expose @SerializedName("is_enlarged")            val isEnlarged: Boolean?                                       = null,
    @Expose @SerializedName("bottom_container")       val bottomContainer: ZTipTagViewBottomContainerData?           = null,
    @Expose @SerializedName("click_action")           val clickAction: ActionItemData?                               = null,
    @Expose @SerializedName("text")                   val text: String?                                              = null,
    @Expose @SerializedName("amount")                 var amount: Double?                                            = null,
    @Expose @SerializedName("image")                  val imageData: ImageData?                                      = null,
    @Expose @SerializedName("textfield")              val textfield: ZTipInputTextData?                              = null,
    @Expose @SerializedName("is_selected")            var isSelected: Boolean?                                       = null,
    var viewindex: Int = 0,
    var currency: String? = null,
) : BaseTrackingData(), Serializable
