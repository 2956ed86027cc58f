/*
 * Relays ZStepper button events for a ZiaMultiSelectView. Each increment or decrement changes the
 * stepper count and reports a ±1 change to the parent's listener. It then replaces the parent
 * data's type with a new stepper payload recording the action and the new count in minValue. A
 * failed increment only records FAIL.
 */
package app.chat.bubble

import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.molecules.ZStepper

class ZiaStepperListener(
    val parent: ZiaMultiSelectView,
    val stepper: ZStepper
) : ZStepper.StepperInterface {
    override fun onDecrement() {
        // The count changes before the payload is built, so a count of 3 becomes 2 and DECREMENT
        // is stored with minValue 2.
        stepper.count--
        parent.listener?.onCountChanged(-1)
        parent.ziaInteractiveChildData.type =
            ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.DECREMENT, minValue = stepper.count)
    }

    override fun onIncrementFail() {
        // The count stays the same and the listener is not called.
        parent.ziaInteractiveChildData.type =
                ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.FAIL, minValue = stepper.count)
    }

    override fun onIncrement() {
        stepper.count++
        parent.listener?.onCountChanged(+1)
        parent.ziaInteractiveChildData.type =
                ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.INCREMENT, minValue = stepper.count)
    }
}
