/*
 * Gives a non-null form of StepperData for display. fromStepperData fills in defaults: size
 * "normal", count 0, count type STEPPER_INCREASE and state EnabledState. It also copies the
 * source's tracking data.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZStepperData(

    val title: ZTextData? = null,
    val size: String = StepperData.SIZE_NORMAL,
    val clickAction: ActionItemData? = null,
    var count: Int  = 0,
    val countType : Int = StepperData.STEPPER_INCREASE,
    val activeState: StepperState = StepperState.EnabledState,
    val disabledMessageTextViewType: Int? = null

) : BaseTrackingData(), Serializable {

    companion object {
        /**
         * Returns null when stepperData is null. For example, count_type "binary" gives countType
         * 0, while any other value or null gives 1. A null count becomes 0.
         */
        fun fromStepperData(stepperData: StepperData? , disabledMessageTextViewType: Int?): ZStepperData? {
            return stepperData?.let {
                ZStepperData(title = ZTextData.create(
                    23,
                    stepperData.title),
                    size  = stepperData.size?: StepperData.SIZE_NORMAL ,
                    clickAction = stepperData.clickAction ,
                    count = stepperData.count?: 0,
                    countType = if(stepperData.countType == "binary") 0 else StepperData.STEPPER_INCREASE,
                    activeState = stepperData.activeState?:StepperState.EnabledState,
                    disabledMessageTextViewType = disabledMessageTextViewType)
                    .apply {
                    // The base tracking fields are copied over from the source after the object
                    // has been constructed.
                    extractAndSaveBaseTrackingData(stepperData)
                }
            }
        }
    }
}
