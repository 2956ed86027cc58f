/*
 * Shows one numeric form row: a title on the left 40% and, on the right 60%, a decimal input with
 * a suffix label that appears only while something is typed. setData loads a ZInputTextDataType3.
 * Each edit then runs through onInputTextChanged, which adds the prefix, reformats the number with
 * the data's currency formatter unless grouping is disabled, stores the normalized number back
 * into the data's text and passes the data to the Interaction. Code that rewrites the text goes
 * through setTextAndFitSize, which detaches the watcher while writing and picks the largest text
 * type that fits. On creation the field takes focus and the keyboard is shown 100 ms later.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.auth.social.ListUtils
import app.ui.rv.DataSettable
import app.ui.lifecycle.LifecycleAware
import app.snippet.input.InputTextWatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.formatDecimal
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import core.ui.helpers.extensions.getTextBounds
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

class ZInputType3VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSettable<ZInputTextDataType3?>, LifecycleAware {

    /**
     * handleFormField receives the bound data after every edit, with its text already normalized;
     * onFocusChange(false) is sent from onDetach when the field still has focus.
     */
    interface Interaction : FormFieldInteraction {
        override fun handleFormField(formFieldData: FormFieldData?)

        override fun onFocusChange(hasFocus: Boolean)
    }

    private val titleView = ZTextView(ctx)
    private val inputField = ZTextInputField(ctx)
    private val inputRow = LinearLayout(ctx)
    private val suffixView = ZTextView(ctx)

    private var inputData: ZInputTextDataType3? = null

    private val pageSidePadding = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_page_side,
    )
    /**
     * Runs the delayed keyboard call from init; onDetach clears it so the call cannot fire after
     * detach.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Taken from the default locale, so the key listener accepts both '.' and the locale's
     * separator, for example ',' in locales that write 1,5.
     */
    private val decimalSeparator =
        DecimalFormatSymbols.getInstance().decimalSeparator

    /**
     * Kept so setTextAndFitSize can detach and reattach the same watcher around its own setText
     * calls.
     */
    private var textWatcher: TextWatcher? = null

    init {
        orientation = HORIZONTAL

        // Layout params
        titleView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f)
        inputRow.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f)
        inputField.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        suffixView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        inputField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        inputField.editText.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")
        inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.editText.gravity = Gravity.BOTTOM or Gravity.END
        inputField.editText.background = null
        titleView.gravity = Gravity.CENTER_VERTICAL
        gravity = Gravity.BOTTOM

        textWatcher = InputTextWatcher(this)
        inputField.setTextWatcher(textWatcher!!)

        // Add views
        addView(titleView)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        inputField.editText.setPadding(padding, padding, padding, padding)
        inputRow.addView(inputField)
        inputRow.addView(suffixView)
        inputRow.gravity = Gravity.BOTTOM or Gravity.END
        suffixView.gravity = Gravity.END
        suffixView.visibility = View.GONE
        addView(inputRow)

        inputField.requestFocus()
        mainHandler.postDelayed({
            ListUtils.showKeyboard(this, context)
        }, 100)
    }

    private fun setCommas(string: String) {
        if (string.isEmpty()) return
        // A leading separator such as ".5" has no integer part to group, so it is written back
        // unchanged.
        if (string.firstOrNull() == inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator) {
            setTextAndFitSize(string)
            return
        }
        try {
            val prefix = ListUtils.cleanPrefix(inputData?.prefixText?.text.toString())
            val sep = inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'
            // The formatter would drop a trailing separator or trailing zeros the user is still
            // typing, so they are saved and added back. With '.', "12." keeps "." and "3.00" keeps
            // ".00".
            val suffix = when {
                string.endsWith("${sep}00") -> "${sep}00"
                string.endsWith("${sep}0") -> "${sep}0"
                string.endsWith("$sep") -> "$sep"
                else -> {
                    ""
                }
            }
            val cleanedString = normalizeNumber(string)
            // With no currency formatter nothing is written, and the typed text stays as it is.
            inputData?.currencyFormatter?.let { currencyFormatter ->
                val number = BigDecimal(cleanedString)
                val formattedString = number.formatDecimal(currencyFormatter)
                // Only true when both the formatted number and the saved suffix are empty, in
                // which case a lone prefix is cleared.
                if (prefix + formattedString + suffix == prefix) {
                    setTextAndFitSize("")
                } else {
                    setTextAndFitSize(prefix + formattedString + suffix)
                }
            }
        } catch (e: NumberFormatException) {
            // Input that BigDecimal cannot parse, such as "1.2.3", clears the field.
            setTextAndFitSize("")
        }
    }

    override fun onDetach() {
        mainHandler.removeCallbacksAndMessages(null)
        if (inputField.editText.isFocused) interaction?.onFocusChange(false)
    }

    override fun onRecycle() {
    }

    /**
     * Turns a ZTextView type into its text size in pixels; setTextAndFitSize uses it to measure
     * text at each candidate type.
     */
    fun getDimensionFromType(type: Int): Float {
        return context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(type)).toFloat()
    }

    /**
     * Builds the plain number stored in the form data. With grouping ',' and decimal '.',
     * "1,234.5" becomes "1234.5"; with grouping '.' and decimal ',', "1.234,5" becomes "1234,5"
     * and then "1234.5".
     */
    fun normalizeNumber(string: String): String {
        val stringWithoutGroupingSeparator = string.trim()

        val stringWithoutGrouping = if (inputData?.disableGrouping == true) {
            stringWithoutGroupingSeparator
        } else {
            val groupingSeparator = inputData?.currencyFormatter?.decimalFormatSymbols?.groupingSeparator ?: ','
            buildString {
                for (char in stringWithoutGroupingSeparator) {
                    if (char != groupingSeparator) {
                        append(char)
                    }
                }
            }
        }

        // 1. Remove all except digits, dots, and commas
        val sanitized = stringWithoutGrouping.replace(Regex("[^0-9.,]"), "")

        // 2. Replace locale-specific decimal separator with '.'
        val decimalSeparator = inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'

        val normalized = sanitized.replace(decimalSeparator, '.')

        // 3. Remove prefix if exists
        val cleaned = inputData?.prefixText?.text?.let {
            normalized.removePrefix(it)
        } ?: normalized

        return cleaned
    }

    fun setTextAndFitSize(string: String) {
        // The watcher is removed during setText so that this write does not call
        // onInputTextChanged again and reformat in a loop.
        textWatcher?.let { watcher ->
            inputField.removeTextWatcher(watcher)
            inputField.editText.setText(string)
            inputField.setTextWatcher(watcher)
            if (string.isNotBlank()) {
                val avlWidth =
                    if (inputField.width == 0) (context.getScreenWidth() / 2) - pageSidePadding else inputField.width
                var textViewType = inputData?.subtitle2Data?.type ?: 49
                // Lowest type in the same group of ten: 49 gives 41 and 45 gives 41.
                val minTex: Int = (textViewType / 10) * 10 + 1
                var textWidth = getTextBounds(
                    string,
                    getDimensionFromType(minTex),
                    ListUtils.getTypeface(textViewType, context),
                ).width()
                var avlType: Int = minTex
                // Steps the type up from minTex, measuring each time, until the text no longer
                // fits or the type passes the requested one. For type 45, text that fits at 41 to
                // 43 but not 44 stops at 44.
                while (textWidth < avlWidth && avlType <= textViewType) {
                    avlType++
                    textWidth = getTextBounds(
                        string,
                        getDimensionFromType(avlType),
                        ListUtils.getTypeface(textViewType, context),
                    ).width()
                }
                textViewType = if (avlType > textViewType) {
                    textViewType
                } else {
                    avlType
                }
                // The last measured size overflowed, so the type drops one step. In the example
                // above 44 becomes 43.
                if (textWidth > avlWidth) {
                    textViewType--
                }
                // Never goes below the group minimum, even if the text still overflows there.
                textViewType = if (textViewType < minTex) minTex else textViewType
                inputField.setZTextViewType(textViewType)
                suffixView.setTextViewType(textViewType)
            }
            // Puts the cursor at the end so typing continues after the reformatted text.
            inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
        }
    }

    /**
     * Null data is ignored, and the previously bound data stays in use.
     */
    override fun setData(data: ZInputTextDataType3?) {
        data?.let {
            inputData = it

            val inputFilter: InputFilter? = it.inputFilter
            if (inputFilter != null) {
                // Replaces any filters already on the EditText with only this one.
                inputField.editText.filters = arrayOf(inputFilter)
            }

            titleView.setMarkdownOrTextData(it.titleData)
            val placeholderText = inputData?.subtitle2Data?.text

            // Only an empty string, not null, selects the placeholder path: the hint takes the
            // placeholder text, type and color, and the field is cleared without firing the
            // watcher.
            if (placeholderText?.isEmpty() == true) {
                inputField.editText.hint = inputData?.placeHolderData?.text
                inputField.setZTextViewType(inputData?.placeHolderData?.type ?: 49)
                inputData?.hintColor?.getColor(context)?.let {
                    inputField.editText.setHintTextColor(it)
                }
                setTextAndFitSize("")
            } else {
                // The stored value uses '.', which is swapped for the formatter's separator. The
                // watcher stays attached here, so this text is handled like a user edit.
                inputField.editText.setText(
                    inputData?.subtitle2Data?.text.toString()
                        .replace('.', inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'),
                )
            }
        }
    }

    // Called by the text watcher of the input field after each edit.
    fun onInputTextChanged(string: String) {
        val suffix = inputData?.suffixTextData?.text
        // The suffix label is shown only while there is input and suffix text exists.
        if (string.isNotEmpty() && suffix?.isNotEmpty() == true) {
            suffixView.setText(suffix)
            suffixView.visibility = View.VISIBLE
        } else {
            suffixView.visibility = View.GONE
        }
        val prefix = inputData?.prefixText?.text
        if (prefix?.isNotEmpty() == true) {
            val prefixText = prefix.toString()
            // Deleting down to only the prefix clears the field and returns early. This setText is
            // not shielded from the watcher.
            if (string == prefixText) {
                inputField.editText.setText("")
                return
            }
            // Adds the prefix to text that lacks it, without re-entering this method. The steps
            // below still use the original string.
            if (string.isNotEmpty() && !string.contains(prefix)) {
                setTextAndFitSize("$prefixText$string")
            }
        }
        if (inputData?.disableGrouping != true) {
            setCommas(string)
        }
        inputData?.let {
            // Stores the normalized number in the shared data object before the Interaction is
            // told.
            it.text = normalizeNumber(string)
            interaction?.handleFormField(formFieldData = it)
        }
    }
}
