package app.form.textfield2

import android.view.HapticFeedbackConstants
import app.ui.text.input.fields.TextInputFieldView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * A LimitListener that handles the logic for what happens when a character limit is reached.
 * This class encapsulates the visual feedback (like counter styling) and debounce logic.
 */
class FormFieldLimitHandler(
    private val textFieldView: TextFieldView,
    private val fieldData: TextFieldData
) : LimitListener {

    override fun onLimitReached() {
        with(textFieldView) {
            // Immediately update the style to the "error" state.
            updateCounterStyle(inflatedView, (fieldData.maxTextLength ?: 0) + 1, fieldData.maxTextLength)
            
            // Trigger haptic feedback.
            inflatedView?.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )

            // Remove any previous callbacks.
            handler.removeCallbacksAndMessages(null)

            // Post a new delayed action to restyle the counter for the current text length.
            handler.postDelayed(
                {
                    val textInputField: TextInputFieldView? = findCachedView(R.id.edit_text)
                    val newLength = textInputField?.editText?.length() ?: 0
                    // Restyles from the real current length, so the red style stays only if the
                    // text is still over the limit.
                    updateCounterStyle(inflatedView, newLength, fieldData.maxTextLength)
                },
                debounceDelayMillis
            )
        }
    }
}
