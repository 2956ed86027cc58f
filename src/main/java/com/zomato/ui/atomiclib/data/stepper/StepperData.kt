/*
 * Holds a stepper control as parsed by Gson from JSON: its title, size, click action, count, count
 * type, state, hide flag and bottom text. Every field is nullable and can be set after parsing.
 * getSizeType turns the size string into a number. ZStepperData.fromStepperData converts this
 * object into its non-null form.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StepperData(

    @Expose
    @SerializedName( "title" )
    var title: TextData? = null,

    @Expose
    @SerializedName( "size" )
    var size: String?= SIZE_NORMAL,

    @Expose
    @SerializedName( "click_action" )
    var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName( "count" )
    var count: Int? = null,

    @Expose
    @SerializedName( "count_type" )
    val countType: String? = null,

    @Expose
    @SerializedName( "state" )
    var activeState: StepperState? = null,

    @Expose
    @SerializedName( "should_hide" )
    var shouldHide: Boolean? = false,

    @Expose
    @SerializedName( "bottom_text" )
    var bottomText: TextData? = null

) : BaseTrackingData(), Serializable {

    companion object {
        const val SIZE_NORMAL = "normal"
        const val SIZE_SMALL = "small"
        const val SIZE_MINI = "mini"

        const val STATE_ENABLED = "enabled"
        const val STATE_DISABLED = "disabled"

        /**
         * These are count-type codes. ZStepperData uses STEPPER_INCREASE as its default, and also
         * for any count_type other than "binary".
         */
        const val STEPPER_INCREASE = 1
        const val STEPPER_DECREASE = 2
    }

    /**
     * Maps size to a number: "small" gives 2 and "mini" gives 3. "normal", null or any unknown
     * string gives 1.
     */
    fun getSizeType() : Int {
        return when (size) {
            SIZE_SMALL -> 2
            SIZE_MINI -> 3
            else -> 1
        }
    }
}
