/*
 * Stepper widget type with optional mutable bounds, where a null minValue or maxValue means that
 * bound is unset.
 */
package com.zomato.chatsdk.chatuikit.data

import chat.input.type.InputWidgetType
import java.io.Serializable

class ZiaStepperInteractiveType(
    override val type : String = "stepper",
    // accepted by the constructor but not stored
    action : StepperAction? = null,
    var minValue: Int? = null,
    var maxValue: Int? = null
) : InputWidgetType(type) {

    /**
     * Stepper actions: the two step directions, plus FAIL.
     */
    enum class StepperAction : Serializable {
        INCREMENT,
        DECREMENT,
        FAIL
    }
}
