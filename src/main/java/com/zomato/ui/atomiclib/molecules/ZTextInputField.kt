/*
 * Wraps the edit text of TextInputFieldView with setters for text, cursor, filters, input type,
 * size, weight, line count and editability, each applied straight to editText. The clear action,
 * wired up in init, reports the current text to crossClickListener and then empties the field.
 * Text watchers added through setTextWatcher are tracked in a list, so removeTextWatcher and
 * removeAllTextWatchers detach only those and keep the list in step. The companion's
 * setLoadingIndicator puts a tinted, animating theme spinner into the left or right compound
 * drawable slot, or clears every compound drawable.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import app.resources3.ListUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getColorFromData
import app.ui.text.input.fields.TextInputFieldView

class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputFieldView(context, attrs, defStyleAttr) {

    /**
     * Grows only through addInputFilters; assigning this property directly does not reach editText
     * until the next addInputFilters call.
     */
    var inputFilters: Array<InputFilter> = arrayOf<InputFilter>()

    /**
     *  Watchers added through setTextWatcher, kept so that they can be removed later
     * **/
    private val textWatchers = mutableListOf<TextWatcher>()

    var crossClickListener: CrossClickListener? = null

    init {
        setEdgeDrawableClickListener(object : TextInputFieldView.DrawableClickListener {
            // The order matters: the listener gets the text before setText("") empties it, and the
            // field is cleared whether or not a listener is set.
            override fun onClearClick() {
                crossClickListener?.run {
                    val text: String? = editText.text?.toString()
                    onCrossClick(ListUtils.safeString(text))
                }
                editText.setText("")
            }

            override fun onDrawableClick() {

            }
        })
    }

    /*************************************************************
        SETTERS
    *************************************************************/

    fun setTextWithSelection(inputText: String?) {
        // place the cursor at the end of the new text
        inputText?.let {
            editText.setText(inputText)
            // The selection index equals the length, so "abc" puts the cursor at 3; null input
            // leaves the field unchanged.
            editText.setSelection(inputText.length)
        }
    }

    fun addInputFilters(vararg inputFilters: InputFilter) {
        // Appends to the earlier filters instead of replacing them, then gives editText the whole
        // array, so filters from previous calls stay active.
        this.inputFilters = this.inputFilters.plus(inputFilters)
        editText.filters = this.inputFilters
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setEditTextColor(@ColorInt color: Int) {
        editText.setTextColor(color)
    }

    fun setEditable(isEditable: Boolean) {
        // Only the cursor and touch focus are toggled; the input type and the current text stay as
        // they are.
        editText.isCursorVisible = isEditable
        editText.isFocusableInTouchMode = isEditable
    }

    fun setEditTextFocusListener(focusChangeListener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = focusChangeListener
    }

    fun setZTextViewType(type: Int) {
        // A type of -1 leaves size and weight untouched. Otherwise the weight comes from the tens
        // digit: type 23 gives (2 + 3) * 100 = 500.
        if (type != -1) {
            editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(type)).toFloat()
            )
            setTextFontWeight(
                (type / 10 + 3) * 100
            )
        }
    }

    fun setMaxLines(maxLine: Int) {
        if (maxLine == 1) {
            editText.isSingleLine = true
        } else {
            // Single-line mode is turned off first, or an earlier call with 1 would keep the field
            // on one line whatever maxLines says.
            editText.isSingleLine = false
            editText.maxLines = maxLine
        }
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
        // Recorded so that removeAllTextWatchers detaches only watchers added here, not ones
        // attached to editText by other code.
        textWatchers.add(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
        textWatchers.remove(textWatcher)
    }

    fun removeAllTextWatchers() {
        textWatchers.forEach {
            editText.removeTextChangedListener(it)
        }
        textWatchers.clear()
    }

    /*************************************************************
        GETTERS
    *************************************************************/

    fun getInputText(): CharSequence = editText?.text ?: ""

    companion object {
        fun setLoadingIndicator(
            textInputField: ZTextInputField,
            shouldShowLoader: Boolean,
            alignment: TextData.ALIGNMENT = TextData.ALIGNMENT.right,
            defaultLoaderColor: ColorData? = null
        ) {
            if (shouldShowLoader) {
                textInputField?.run {
                    // If no drawable can be built, the function returns and the field keeps its
                    // current drawables.
                    val loadingDrawable = textInputField.context?.getProgressDrawable(defaultLoaderColor) ?: return
                    (loadingDrawable as? Animatable)?.start()
                    when (alignment) {
                        TextData.ALIGNMENT.left ->
                            editText.setCompoundDrawablesWithIntrinsicBounds(
                                loadingDrawable,
                                null,
                                null,
                                null
                            )

                        TextData.ALIGNMENT.right ->
                            editText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                loadingDrawable,
                                null
                            )

                        else -> {
                        }
                    }
                }
            } else {
                // Hiding clears all four compound drawable slots, so any other drawable set on
                // editText is removed too.
                textInputField?.editText?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        // Small progress bar drawable of the theme, tinted with the loader color; null if it can't be resolved
        private fun Context.getProgressDrawable(loaderColorData: ColorData?): Drawable? {
            return try {
                val value = TypedValue()
                // Resolves the theme's small progress bar style and then reads that style's
                // indeterminate drawable. SRC_IN tints its shape with the given color, or with the
                // accent color if no color is given.
                theme.resolveAttribute(android.R.attr.progressBarStyleSmall, value, false)
                val array = obtainStyledAttributes(value.data, intArrayOf(android.R.attr.indeterminateDrawable))
                val drawable = array.getDrawable(0) ?: return null
                val loaderColor = getColorFromData(loaderColorData) ?: getAccentColor()
                drawable.colorFilter = PorterDuffColorFilter(loaderColor, PorterDuff.Mode.SRC_IN)
                array.recycle()
                drawable
            } catch (e: Exception) {
                // Any failure while resolving or tinting is logged and becomes null, which
                // setLoadingIndicator treats as nothing to show.
                e.printStackTrace()
                null
            }
        }
    }

    interface CrossClickListener {
        fun onCrossClick(inputText: String?)
    }
}
