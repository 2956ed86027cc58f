package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The app's text field (an edit text in a frame; android:hint and inputType apply to the field).
 */
open class ZEditTextFinal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val editText: EditText = EditText(context, attrs)

    init {
        orientation = VERTICAL
        editText.id = generateViewId()
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTextWatcher(watcher: android.text.TextWatcher) = editText.addTextChangedListener(watcher)

    fun requestInputFocus(): Boolean = editText.requestFocus()

    fun getText(): String = editText.text.toString()

    fun setText(text: String?) = editText.setText(text)

    fun setFilters(filters: Array<android.text.InputFilter>) {
        editText.filters = filters
    }

    fun setSelection(index: Int) = editText.setSelection(index.coerceIn(0, editText.text.length))

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    /** Paints the field's hint in [color] (a colour value). */
    fun setHintColor(color: Int) {
        editText.setHintTextColor(color)
    }

    /** The field's inner views. */
    @JvmField
    protected val views = ZEditTextFinalViewHolder(editText)

    fun getzEditTextFinalViewHolder(): ZEditTextFinalViewHolder = views

    /** The field's input type (an InputType value; 0 takes no typed input). */
    @JvmField
    protected var inputMode: Int = InputType.TYPE_CLASS_TEXT

    /** Applies [inputMode] to the field. */
    fun updateInputMode() {
        editText.inputType = inputMode
    }

    fun setOnEditorActionListener(listener: android.widget.TextView.OnEditorActionListener) =
        editText.setOnEditorActionListener(listener)

    /** Hands taps on the field to [listener], and the text it held whenever it is emptied. */
    fun setOnCrossClickListener(listener: ClearTextListener) {
        editText.setOnClickListener(listener)
        editText.addTextChangedListener(object : android.text.TextWatcher {
            private var previous = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previous = s?.toString() ?: ""
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                if (s.isNullOrEmpty() && previous.isNotEmpty()) listener.onTextCleared(previous)
            }
        })
    }

    class ZEditTextFinalViewHolder(@JvmField val editText: EditText)

    /** Hears the field being cleared (with the text it held) and taps on it. */
    interface ClearTextListener : android.view.View.OnClickListener {
        fun onTextCleared(value: String)
    }

    /** Hears the field's events; null (nobody listens) until the owning screen sets it. */
    @JvmField
    var eventListener: EventListener? = null

    interface EventListener {
        fun onEvent()
    }
}
