package app.common.utils

import android.view.View
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2

/**
 * Binds [data] onto a V2 stepper. Null hides it; otherwise the count type (0 is binary), size,
 * enabled state and count come from the data. A disabled state shows its title as the disabled
 * message, in the data's text view type (or the stepper's default) and the default line limit.
 */
fun ZStepperV2.setStepperData(data: ZStepperData?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setStepperType(data.countType)
    setStepperSize(
        when (data.size) {
            "small" -> 2
            "mini" -> 3
            else -> 1
        }
    )
    val state = data.activeState
    if (state is StepperState.DisabledState) {
        setEnabledState(
            false,
            ZTextData.create(
                data.disabledMessageTextViewType ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                state.title,
                maxLines = DISABLED_MESSAGE_DEFAULT_MAX_LINES
            )
        )
    } else {
        setEnabledState(true, null)
    }
    count = data.count
}
