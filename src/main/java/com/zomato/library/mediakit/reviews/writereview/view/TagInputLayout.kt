package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The text input of a tag question: typed text, focus, the done key (add the text as a custom
 * tag) and delete on an empty input (remove the last tag) are reported to the input listener,
 * which may reject a text change.
 */
open class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface InputListener {
        fun onInputFocused()

        /** Returns false to reject [text]; the input then goes back to its previous text. */
        fun onTextChanged(text: String): Boolean

        fun onAddCustomTag()

        fun onDeletePressed()

        fun onTagRemoved(tagItem: ReviewTagItemData)
    }

    private val editText = EditText(context)
    private var inputListener: InputListener? = null
    private var acceptedText = ""

    init {
        editText.setSingleLine(true)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) inputListener?.onInputFocused() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                inputListener?.onAddCustomTag()
                true
            } else false
        }
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && editText.text.isEmpty()) {
                inputListener?.onDeletePressed()
            }
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                if (text == acceptedText) return
                if (inputListener?.onTextChanged(text) == false) {
                    setText(acceptedText)
                } else {
                    acceptedText = text
                }
            }
        })
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    fun getInputListener(): InputListener? = inputListener

    /** The layout the tag views sit in, beside the input. */
    val flowLayout: ViewGroup
        get() = this

    /** Set when a tag was added: the input opens again once a removal animation ends. */
    var tagAdded: Boolean = false

    /** Replaces the typed text without asking the listener. */
    fun setText(text: String) {
        acceptedText = text
        editText.setText(text)
        editText.setSelection(text.length)
    }

    /** Focuses the input, or clears its focus. */
    fun setFocus(focused: Boolean) {
        if (focused) editText.requestFocus() else editText.clearFocus()
    }
}
