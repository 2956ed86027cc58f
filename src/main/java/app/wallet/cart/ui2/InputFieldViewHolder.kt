/*
 * Holds one amount text field together with its watcher, focus listener and the data item it
 * edits. AmountTextWatcher writes the field through setTextAndCursor and checks the value with
 * validateAmount. unbind detaches the watcher and focus listener, so a recycled holder keeps
 * neither.
 */
package app.wallet.cart.ui2

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.Unbindable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputTypeData
import com.zomato.ui.atomiclib.molecules.ZTextInputField

public class InputFieldViewHolder @JvmOverloads constructor(itemView: View, listener: InputFieldViewHolder.InputFieldListener? = null) : RecyclerView.ViewHolder(itemView), Unbindable {
    public final val listener: InputFieldViewHolder.InputFieldListener?

    public final val textInputField: ZTextInputField = itemView.findViewById(R.id.text_input_field)

    /**
     * setTextAndCursor does nothing while this is null, so it must be set before text can be
     * written back.
     */
    public final var textWatcher: TextWatcher? = null

    public final var focusListener: View.OnFocusChangeListener? = null

    /**
     * This is the item being edited. Its text is overwritten by every setTextAndCursor call, so it
     * mirrors the field.
     */
    public final var inputTypeData: EvlaVikCartInputTypeData? = null

    init {
        this.listener = listener
    }

    /**
     * A zero or negative amount clears the error and marks the item invalid. A positive amount is
     * valid only within the inclusive min..max range, and missing bounds count as 0. Example with
     * min 10 and max 5000: 5 shows the alternate error, 6000 shows the regular error, and 100 is
     * valid. With no max set, every positive amount is invalid.
     */
    public fun validateAmount(inputField: EvlaVikCartInputTypeData) {
        if (inputField.amount == 0.0f) {
            this.textInputField.setError(null)
            inputField.isValid = false
        } else if (inputField.amount > 0.0f) {
            val minAmount: Float = inputField.inputTextData?.minValue ?: 0.0f
            val maxAmount: Float = inputField.inputTextData?.maxValue ?: 0.0f
            if (((minAmount <= inputField.amount) && (inputField.amount <= maxAmount))) {
                this.textInputField.setError(null)
                inputField.isValid = true
            } else {
                // Below the minimum shows the alternate error, otherwise the regular one
                if (inputField.amount < (inputField.inputTextData?.minValue ?: 0.0f)) {
                    this.textInputField.setError(inputField.inputTextData?.alternateErrorText?.text)
                } else {
                    this.textInputField.setError(inputField.inputTextData?.errorText?.text)
                }
                inputField.isValid = false
            }
        } else {
            this.textInputField.setError(null)
            inputField.isValid = false
        }
    }

    /**
     * Clears both listeners on the field and the stored references, so a rebind must install new
     * ones.
     */
    override fun unbind(viewHolder: RecyclerView.ViewHolder) {
        this.textInputField.editText.removeTextChangedListener(this.textWatcher)
        this.textWatcher = null
        this.textInputField.setEditTextFocusListener(null)
        this.focusListener = null
    }

    /**
     * With isAppend true the cursor moves to the end of the new text. Otherwise it moves to
     * selectionPos, which must not exceed the new text's length.
     */
    public fun setTextAndCursor(text: String, isAppend: Boolean = true, selectionPos: Int = 0) {
        val watcher = this.textWatcher
        if (watcher != null) {
            // Detach the watcher so setting the text does not trigger it again
            this.textInputField.removeTextWatcher(watcher)
            val inputData = this.inputTypeData
            if (inputData != null) {
                inputData.text = text
            }
            this.textInputField.editText.setText(text)
            // The watcher is attached again only after setText, so this write does not call back
            // into AmountTextWatcher.
            this.textInputField.setTextWatcher(this.textWatcher!!)
            if (isAppend) {
                val editText = this.textInputField.editText
                val textLen = this.textInputField.editText.text?.length ?: 0
                editText.setSelection(textLen)
            } else {
                this.textInputField.editText.setSelection(selectionPos)
            }
        }
    }

    /**
     * Called once for each change that AmountTextWatcher handles, after the amount has been parsed
     * and validated.
     */
    public interface InputFieldListener {
        public abstract fun onInputChanged()
    }
}
