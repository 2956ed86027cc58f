/*
 * A form text field built on FrameLayout: it inflates its layout, binds a TextFieldData into a
 * title, an input and an optional counter, and writes every edit back into that same data object.
 * setData chooses one of three modes: inactive (input not editable), reverse counter (custom
 * counter text plus a border restyled through updateCounterStyle, with a LengthLimitFilter driving
 * a FormFieldLimitHandler), or standard (the input's built-in counter plus an optional
 * LengthFilter). It builds the filter list, installs the text watcher and focus listener, and only
 * then calls applyText. The main-thread handler is shared with FormFieldLimitHandler for its
 * delayed restyle and is cleared on detach, and findCachedView memoizes view lookups for all of
 * these steps.
 */
package app.form.textfield2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.ui.text.input.fields.TextInputFieldView
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * When filter is non-null it goes first in the input's filter list on every non-inactive bind;
 * interaction receives the bound data after each text change and every focus change.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val interaction: FormFieldInteraction? = null,
    private val filter: InputFilter?
) : FrameLayout(context, attrs, defStyle), DataSettable<TextFieldData?> {

    /**
     * FormFieldLimitHandler clears this handler's queue and posts its delayed restyle to it, so at
     * most one restyle is pending at a time; onDetachedFromWindow clears it as well.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * How long the red limit style stays before FormFieldLimitHandler restyles the counter for the
     * real text length.
     */
    internal val debounceDelayMillis = 500L
    private var limitListener: LimitListener? = null
    private val emptyText: String = ""
    /**
     * View.inflate with this view as root attaches the layout and returns the root, so this holds
     * the TextFieldView itself, and updateCounterStyle styles the background of the whole field.
     */
    internal var inflatedView: View? = null

    init {
        inflatedView = View.inflate(context, R.layout.form_field_textfield, this)
    }

    /**
     * Chooses the red stroke and red counter text only when max is non-null and currentCount is
     * greater than max, and grey otherwise. With max 100, a count of 101 gives red and a count of
     * 100 gives grey, which is why FormFieldLimitHandler passes max + 1 to force the red state.
     * Padding is reset on every call.
     */
    internal fun updateCounterStyle(view: View?, currentCount: Int, max: Int?) {
        view?.apply {
            // The same radius fills all eight entries of the radius array, so every corner is
            // rounded equally.
            val normalRadius = getPixelOffset(context, R.dimen.sushi_spacing_base).toFloat()
            val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

            this.setBackgroundWithCornersAndStroke(
                ContextCompat.getColor(context, R.color.sushi_white),
                floatArrayOf(
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius
                ),
                if (max != null && currentCount > max) {
                    // This is the "exceeded limit" style
                    ContextCompat.getColor(context, R.color.sushi_red_700)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_grey_300)
                },
                strokeWidth
            )

            // The counter is looked up directly rather than through findCachedView.
            val counter = findViewById<ZTextView>(R.id.reverse_char_counter)
            val textColor = if (max != null && currentCount > max) {
                ContextCompat.getColor(context, R.color.sushi_red_700)
            } else {
                ContextCompat.getColor(context, R.color.sushi_grey_400)
            }
            counter.setTextColor(textColor)

            // End and bottom padding are double the start and top padding, so a nano spacing of n
            // gives (n, n, 2n, 2n).
            val padding = getPixelOffset(context, R.dimen.sushi_spacing_nano)
            val paddingRight = padding * 2
            setPaddingRelative(padding, padding, paddingRight, paddingRight)
        }
    }

    /**
     * Resets the text of the [ZTextInputField] and then appends the value provided in the [TextFieldData].
     *
     * @param data The `TextFieldData` object containing the text to set.
     */
    private fun applyText(data: TextFieldData) {
        // When the data has text, the input is cleared and the text is appended to its Editable.
        // Because the append goes through SpannableStringBuilder, the input's filters also apply
        // to this initial text, so text longer than the limit is cut and can trigger
        // onLimitReached.
        val text = data.text?.text
        if (text != null) {
            var appended: SpannableStringBuilder? = null
            editText {
                editText.setText(SpannableStringBuilder(emptyText))
                appended = (editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(text))
            }
            // appended stays null only if the Editable was not a SpannableStringBuilder; in that
            // case control falls through and the field is left empty.
            if (appended != null) return
        }
        editText {
            editText.setText(SpannableStringBuilder(emptyText))
        }
    }

    /**
     * Runs the block with the cached ZTextInputField as receiver, so editText inside the block is
     * that field's inner edit text.
     */
    private fun editText(setText: ZTextInputField.() -> Unit) {
        val editText =  findCachedView<ZTextInputField>(R.id.edit_text)
        editText.run {
            setText()
        }
    }

    /**
     * Drops any pending delayed restyle so it cannot run once the view has left the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * A null data does nothing, so the views keep the state from the previous bind.
     */
    override fun setData(data: TextFieldData?) {
        data?.let { fieldData ->
            fieldData.title?.let {titleData ->
                findCachedView<ZTextView>(R.id.title)
                    .setTextData(
                        ZTextData.create(
                            type = 23,
                            textData = titleData,
                            color = R.color.sushi_grey_900
                        )
                    )
            } ?: run {
                // A missing title hides the title view.
                findCachedView<ZTextView>(R.id.title).visibility = GONE
            }

            // The list is rebuilt on each bind and replaces the input's previous filters at the
            // end of the non-inactive branch.
            val filters: ArrayList<InputFilter> = ArrayList()
            filter?.let {
                filters.add(filter)
            }

            // In inactive mode no filters are assigned, so the input keeps whatever filters it had
            // before this bind.
            if (fieldData.isInactive == true) {
                val textInputField = findCachedView<ZTextInputField>(R.id.edit_text)
                textInputField.setEditable(false)
            } else {
                inflatedView?.isHapticFeedbackEnabled = true

                // Reverse counter mode shows its own counter view and turns off the input's
                // built-in hint and counter.
                if (fieldData.reverseCounterStyle) {
                    val charCounter: ZTextView? = findCachedView(R.id.reverse_char_counter)
                    charCounter?.visibility = VISIBLE
                    editText {
                        setEditable(true)
                        editText.hint = fieldData.placeholder?.text ?: ""
                        editText.gravity = Gravity.NO_GRAVITY
                        editText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            this@TextFieldView.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(24)).toFloat()
                        )
                        editText.background = null
                        editText?.run {
                            layoutParams?.apply {
                                // The size_75 offset is used as the input's height.
                                val margin = getPixelOffset(context, R.dimen.size_75)
                                height = margin
                            }
                        }
                    }

                    // Starts in the grey style, because a count of 0 never exceeds the limit.
                    updateCounterStyle(inflatedView, 0, fieldData.maxTextLength)

                    val textInputField = findCachedView<ZTextInputField>(R.id.edit_text)
                    textInputField.run {
                        setHintEnabled(false)
                        setCounterEnabled(false)
                    }

                    // A new listener is created on each bind and is tied to this data object.
                    limitListener = FormFieldLimitHandler(this, fieldData)

                    // Without maxTextLength no limit filter is added, so the listener is never
                    // called.
                    fieldData.maxTextLength?.let {
                        filters.add(
                            LengthLimitFilter(it, limitListener)
                        )
                    }
                } else {
                    // Standard mode hides the custom counter and uses a single-line input.
                    val charCounter: ZTextView? = findCachedView(R.id.reverse_char_counter)
                    charCounter?.visibility = GONE

                    editText {
                        setEditable(true)
                        editText.hint = fieldData.placeholder?.text ?: ""
                        editText.gravity = Gravity.NO_GRAVITY
                        setMaxLines(1)
                        setHintEnabled(false)
                    }

                    // The built-in counter shows the limit. A hard LengthFilter is added only when
                    // shouldExceedCharLimitAllowed is exactly false; when it is null or true,
                    // input can pass the limit and only the counter reflects it.
                    fieldData.maxTextLength?.let {
                        editText {
                            counterMaxLength = it
                            setCounterEnabled(true)
                            if (fieldData.shouldExceedCharLimitAllowed == false) {
                                filters.add(InputFilter.LengthFilter(it))
                            }
                        }
                    } ?: run {
                        editText {
                            setCounterEnabled(false)
                        }
                    }
                }
                // Filter order is the constructor filter first, then any length filter.
                filters.let {
                    val editText = findCachedView<ZTextInputField>(R.id.edit_text)
                        .editText
                    editText.filters = filters.toTypedArray()
                }
            }

            val textInputField: ZTextInputField? = findCachedView(R.id.edit_text)
            textInputField?.setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun afterTextChanged(editable: Editable?) {
                    if (fieldData.reverseCounterStyle) {
                        // Below the limit the counter shows the bare remaining count; at or above
                        // it, the characters_left string receives maxChars - charCount. With max
                        // 100, 40 characters show "60" and 100 characters pass 0 to the string. A
                        // null maxTextLength makes maxChars 0, so the string branch is always
                        // used.
                        val charCount = editable?.length ?: 0
                        val maxChars = fieldData.maxTextLength ?: 0
                        val charCounter: ZTextView? = findCachedView(R.id.reverse_char_counter)
                        charCounter?.let {
                            val counterText = if (charCount < maxChars) {
                                (maxChars - charCount).toString()
                            } else {
                                context.getString(R.string.characters_left, maxChars - charCount)
                            }
                            charCounter.text = counterText
                        }
                    }
                    // Trimmed text is written into the existing TextData when there is one,
                    // otherwise into a new TextData, before interaction is notified.
                    val fieldText = fieldData.text
                    if (fieldText != null) {
                        fieldText.text = editable.toString().trim()
                    } else {
                        fieldData.text = TextData(editable.toString().trim())
                    }
                    interaction?.handleFormField(fieldData)

                    val editText = findCachedView<ZTextInputField>(R.id.edit_text).editText
                    // Only single-line inputs, as set up by standard mode, switch text size: type
                    // 22 while empty and type 23 once there is text.
                    if (editText.maxLines == 1) {
                        if (editable != null && editable.toString().isEmpty()) {
                            editText.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(22)).toFloat()
                            )
                        } else {
                            editText.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(23)).toFloat()
                            )
                        }
                    }
                }
            })
            // Focus changes are forwarded to interaction with the new focus state.
            textInputField?.setEditTextFocusListener { _, p1 ->
                interaction?.onFocusChange(p1)
            }
            val editText: TextInputFieldView? = findCachedView(R.id.edit_text)
            // The keyboard action key is set to Done.
            editText?.editText?.setImeOptions(EditorInfo.IME_ACTION_DONE)

            // Runs last, after the filters and the watcher are in place, so the initial text
            // passes through the filters.
            applyText(fieldData)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each view is looked up on first request and served from the map afterwards. A null lookup
     * result is stored but lookup is retried on the next call. The cast is unchecked, so a wrong
     * type fails only where the view is used.
     */
    internal fun <T : View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView as T
    }

    /**
     * Created lazily on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View>? = null
}
