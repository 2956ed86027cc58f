/*
 * Binds one address text field to its AddressTextFieldViewModel. bind registers six observers with
 * observeForever on view-model LiveData: enabled, shake, hint, clear icon, text and error. unbind
 * removes the same six, so each bind needs a matching unbind, or callbacks pile up and the view
 * stays referenced. bind also sets IME action and input type, fills an autocomplete dropdown from
 * the field's options, and schedules a one-time delayed focus with keyboard.
 */
package location.address.view

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import app.address.viewmodel.AddressTextFieldViewModel
import app.alert.ui.BindingViewHolder
import app.alert.ui.lifecycle.LifecycleAware
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemAddressFieldBinding
import com.library.zomato.ordering.order.address.v2.models.AddressField

class AddressFieldViewHolder(private val binding: ItemAddressFieldBinding?, viewModel: AddressTextFieldViewModel?) :
    BindingViewHolder<AddressField?, AddressTextFieldViewModel?>(binding, viewModel), LifecycleAware {
    /**
     * Holds the relative compound drawables (start, top, end, bottom) captured at construction.
     * drawableObserver restores icons from this copy after hiding them, so drawables set on the
     * edit text later are never brought back.
     */
    private var compound: Array<Drawable>? = binding?.editTextOtherAddress?.editText?.getCompoundDrawablesRelative()

    /**
     * Shakes the whole row sideways for 400 ms through shrinking pixel offsets. The sequence ends
     * at 0, so the row comes back to rest.
     */
    private val shakeObserver = Observer<Void?> {
        val root = binding?.root ?: return@Observer
        ObjectAnimator.ofFloat(
            root, "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        )
            .setDuration(400L)
            .start()
    }
    /**
     * Copies the text into the autocomplete view. While the field has focus, a non-empty text
     * opens the dropdown if any option contains it. For example, "Ho" matches an option "Home".
     */
    private val textObserver = Observer<CharSequence?> { text ->
        if (binding != null) {
            with(binding) { autoCompleteOtherAddress.setText(text) }
        }
        if (viewModel != null && viewModel.hasFocus) {
            if (!text.isNullOrEmpty()) {
                val match = viewModel.addressField?.options?.find { option ->
                    option.text?.contains(text) == true
                }
                if (match != null) {
                    binding?.autoCompleteOtherAddress?.showDropDown()
                }
            }
        }
    }
    /**
     * A null value counts as disabled, which also clears any typed text through setInputEnabled.
     * The disabledView overlay shows exactly while the field is disabled.
     */
    private val enabledObserver = Observer<Boolean?> { enabled ->
        val isEnabled = enabled == true
        setInputEnabled(isEnabled)
        binding
            ?.disabledView
            ?.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }
    /**
     * True puts all four saved drawables back. False clears every slot to null, which hides the
     * icons.
     */
    private val drawableObserver = Observer<Boolean> { hint ->
        val show = hint == true
        binding?.editTextOtherAddress?.editText?.apply {
            setCompoundDrawablesRelative(
                if (show) compound?.getOrNull(0) else null,
                if (show) compound?.getOrNull(1) else null,
                if (show) compound?.getOrNull(2) else null,
                if (show) compound?.getOrNull(3) else null
            )
        }
    }
    /**
     * The 200 ms fade targets only the view with id image. Nothing changes if rootLayout is null.
     */
    private val hintObserver = Observer<Boolean> { hint ->
        binding?.rootLayout?.let { layout ->
            TransitionManager.beginDelayedTransition(
                layout,
                Fade().setDuration(200L).addTarget(R.id.image)
            )
            binding?.hintView?.visibility = if (hint == true) View.VISIBLE else View.GONE
        }
    }
    /**
     * Any non-null message, even an empty one, shows the error view.
     */
    private val errorObserver = Observer<String?> { msg ->
        binding?.errorView?.visibility = if (msg != null) View.VISIBLE else View.GONE
        binding?.errorView?.text = msg
    }

    /**
     * Disabling wipes typed text, while enabling leaves text alone. Focus, touch focus, clicks,
     * long clicks and cursor all follow the flag, so a disabled field cannot be reached by tap or
     * keyboard. The wrapper's error display is turned off in both cases.
     */
    fun setInputEnabled(b: Boolean) {
        binding?.editTextOtherAddress?.editText?.apply {
            if (!b && !text.isNullOrEmpty()) {
                setText("")
            }
            isFocusable = b
            isFocusableInTouchMode = b
            isClickable = b
            isLongClickable = b
            isCursorVisible = b
        }
        binding?.editTextOtherAddress?.isErrorEnabled = false
    }

    override fun bind() {
        viewModel?.let { m ->
            val enabled = if (m.addressField?.enabledLD != null) m.addressField?.enabledLD?.value == true else true
            setInputEnabled(enabled)
            m.addressField?.let { field ->
                field.enabledLD?.observeForever(enabledObserver)
                field.shakeLD?.observeForever(shakeObserver)
            }
            m.hintVisible.observeForever(hintObserver)
            m.clearVisible.observeForever(drawableObserver)
            m.textValue.observeForever(textObserver)
            m.errorMessage.observeForever(errorObserver)

            // IME & Options
            val edit = binding?.editTextOtherAddress?.editText
            // Falls back to Next and plain text when the field supplies neither value.
            edit?.imeOptions = m.addressField?.imeAction ?: EditorInfo.IME_ACTION_NEXT
            edit?.inputType = m.addressField?.inputType ?: InputType.TYPE_CLASS_TEXT

            // AutoComplete dropdown
            val auto: AutoCompleteTextView? = binding?.autoCompleteOtherAddress
            // The dropdown is set up only when the field has at least one option.
            if (auto != null && !m.addressField?.options.isNullOrEmpty()) {
                // A threshold of 1 makes suggestions appear after a single typed character.
                auto.threshold = 1
                val items = m.addressField?.options?.map { it.text } ?: emptyList()
                auto.setAdapter(
                    ArrayAdapter(
                        itemView.context,
                        android.R.layout.simple_list_item_1,
                        items
                    )
                )
                // On a pick, the text goes into the edit field first. Then textChanging is set
                // before getAddressTag runs. Last, onTextEdited receives the field's identifier
                // and the chosen text. The safe cast silently skips non-String items.
                auto.setOnItemClickListener { parent, _, pos, _ ->
                    val text = parent.getItemAtPosition(pos) as? String
                    text?.let {
                        edit?.setText(it)
                        m.textChanging = true
                        m.getAddressTag()
                        m.addressField?.let { field ->
                            m.interaction.onTextEdited(
                                field.identifier,
                                it
                            )
                        }
                    }
                }
            }

            // Focus & Keyboard
            m.addressField?.let { field ->
                if (field.isFocused) {
                    // Waits 200 ms on the main looper before focusing and opening the keyboard.
                    // The posted block keeps the edit view referenced until then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        edit?.let {
                            it.requestFocus()
                            KeyboardPaddingHelper.showKeyboard(it)
                        }
                    }, 200L)
                    // Cleared at once, so a later bind of the same field does not refocus it. The
                    // already-posted request still runs.
                    field.isFocused = false
                }
            }
        }
    }

    /**
     * Removes the same six observers bind added. LiveData ignores removal of an observer that was
     * never added, so unbinding without a bind does no harm.
     */
    override fun unbind() {
        viewModel?.let { m ->
            m.addressField?.shakeLD?.removeObserver(shakeObserver)
            m.addressField?.enabledLD?.removeObserver(enabledObserver)
            m.hintVisible.removeObserver(hintObserver)
            m.clearVisible.removeObserver(drawableObserver)
            m.textValue.removeObserver(textObserver)
            m.errorMessage.removeObserver(errorObserver)
        }
    }

    companion object Defaults {
        const val DEFAULT_MODE = 0
    }
}
