/*
 * Holds the state of one address text input and reports edits and focus changes to an
 * AddressTextInteraction, keyed by the field's identifier. On each edit the TextWatcher trims the
 * text and reports it. It then refreshes the hint, clear-button and value LiveData. The focus
 * listener records focus, toggles the hint and reports the gain or loss. On loss it also sets the
 * options error. setItem swaps the field and resets the cached text that these callbacks report.
 */
package app.address.viewmodel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alert.ui.BaseItemViewModel
import app.resources3.ResourceUtils
import app.extensions.nonNull
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.AddressField

class AddressTextFieldViewModel(
    val interaction: AddressTextInteraction
) : BaseItemViewModel<AddressField>(), AddressTextInput {

    var addressField: AddressField? = null
    private var text: String = ""
    val errorMessage = MutableLiveData<String>()
    val hintVisible = MutableLiveData<Boolean>()

    interface AddressTextInteraction {
        fun onFieldClicked(identifier: String)
        fun onTextFocusGained(identifier: String, text: String)
        fun onTextFocusLost(identifier: String, text: String)
        fun onTextEdited(identifier: String, text: String)
        fun onTextChanged(
            identifier: String,
            text: String,
            oldText: String
        )

    }

    val clearVisible = MutableLiveData<Boolean>()
    val textValue = MutableLiveData<CharSequence>()
    var hasFocus = false

    private inner class TextFieldWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only the reported text is trimmed. For input "  " the callback gets "", yet the
            // clear button stays visible because the checks below use the untrimmed s.
            text = s?.toString()?.trim() ?: ""
            addressField?.let {
                // The old text passed is the field's stored text, which this watcher never writes,
                // so it does not follow each keystroke.
                this@AddressTextFieldViewModel.interaction.onTextChanged(
                    it.identifier,
                    text,
                    it.text
                )
            }
            hintVisible.value = hasFocus && TextUtils.isEmpty(s?.toString())
            clearVisible.value = s?.isNotEmpty() == true
            textValue.value = s ?: ""
            // Cleared after each edit so that a later focus loss shows the options error.
            textChanging = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val textWatcher = TextFieldWatcher()

    private var focusListener = View.OnFocusChangeListener { _, hasFocus ->
        this.hasFocus = hasFocus
        // Uses the cached trimmed text, so whitespace-only input shows the hint on focus.
        hintVisible.value = hasFocus && TextUtils.isEmpty(text)
        if (hasFocus) {
            addressField?.let {
                this.interaction.onTextFocusGained(it.identifier, text)
            }
        } else {
            addressField?.let {
                this.interaction.onTextFocusLost(it.identifier, text)
            }
            // Runs after the loss is reported, so the error is set once the listener has the final
            // text.
            getAddressTag()
        }
    }

    var textChanging = false

    override fun getHintValue(): String {
        return addressField?.hint.nonNull()
    }

    override fun isEnabledField(): Boolean {
        // With no field bound, the input counts as enabled.
        return addressField?.hintEnabled ?: true
    }

    // For fields with options, shows the error message unless the text is being changed
    fun getAddressTag() {
        // Fields without options never have errorMessage set here. Otherwise the field's own
        // message is used, or a localized invalid-selection text when it has none.
        if (addressField?.options != null) {
            errorMessage.value = if (textChanging) null
                                 else addressField
                                     ?.errorMessage ?: ResourceUtils.getString(R.string.invalid_selection_please_select_again)
        }
    }

    override fun getTextWatcher(): TextWatcher? {
        return textWatcher
    }

    override fun getFocusListener(): View.OnFocusChangeListener {
        return focusListener
    }

    override fun setItem(data: AddressField?) {
        // Replaces the field without notifying the interaction; only the bound views refresh.
        addressField = data
        text = data?.text.nonNull()
        notifyChange()
    }

    override fun onFocusLost() {
        // Reports the click using the bound field's identifier, passed through nonNull.
        interaction.onFieldClicked(addressField?.identifier.nonNull())
    }

    override fun getErrorText(): String? {
        return addressField?.textHint.nonNull()
    }

    override fun getText(): String? {
        return text
    }
}
