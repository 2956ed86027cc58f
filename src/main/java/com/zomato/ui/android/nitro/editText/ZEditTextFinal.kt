package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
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

    val editText: FontEditText = FontEditText(context, attrs)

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

    class ZEditTextFinalViewHolder(@JvmField val editText: FontEditText) {
        /** The search-style fields' parts (left icon, hint box, clear cross, right action); hidden until such a field shows them. */
        @JvmField val leftIconLayout: FrameLayout = FrameLayout(editText.context).apply { visibility = View.GONE }
        @JvmField val leftIcon: TextView = TextView(editText.context)
        @JvmField val textInputLayout: TextInputLayout =
            TextInputLayout(ContextThemeWrapper(editText.context, com.google.android.material.R.style.Theme_MaterialComponents_Light)).apply { visibility = View.GONE }
        @JvmField val crossButton: TextView = TextView(editText.context).apply { visibility = View.GONE }
        @JvmField val rightActionContainer: FrameLayout = FrameLayout(editText.context)
        @JvmField val rightActionButton: ActionButton = ActionButton(editText.context).apply { visibility = View.GONE }

        init {
            leftIconLayout.addView(leftIcon)
            leftIconLayout.addView(crossButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            rightActionContainer.addView(rightActionButton)
        }
    }

    /** The field's edit text; [setFontFace] picks its weight (0 regular, 1 medium, 2 bold). */
    class FontEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
        fun setFontFace(face: Int) {
            setTypeface(typeface, if (face >= 1) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }
    }

    /** The right action of a search-style field ("Apply"): a text button painted in [setColor]. */
    class ActionButton(context: Context) : TextView(context) {
        fun setColor(color: Int) = setTextColor(color)
    }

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

    /** The error shown under the field (hidden while empty). */
    class Binding(@JvmField val errorTextView: TextView)

    @JvmField
    val binding: Binding = Binding(TextView(context).apply { visibility = View.GONE })

    init {
        addView(views.leftIconLayout)
        addView(views.textInputLayout)
        addView(views.rightActionContainer)
        addView(binding.errorTextView)
    }

    open fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun setEditTextHint(hint: String?) {
        editText.hint = hint
    }

    open fun setRightActionText(rightActionText: String?) {
        views.rightActionButton.text = rightActionText
        views.rightActionButton.visibility = if (rightActionText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMaxLines(lines: Int) {
        editText.maxLines = lines
    }
}
