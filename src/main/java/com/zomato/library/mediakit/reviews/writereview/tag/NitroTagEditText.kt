package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The review text field. It tells [textLengthListener] the text's length on each change, and
 * [tagQueryListener] the word being typed after an "@" (null once the word is left), the query
 * of the user-tag search. [tagMap] holds the tagged users' spans in the text and their user ids.
 */
class NitroTagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /** Told of the word being typed after an "@". */
    interface TagQueryListener {
        fun onQueryChanged(query: String?)
    }

    /** Told of the text's length after each change. */
    interface TextLengthListener {
        fun onLengthChanged(length: Int)
    }

    var tagQueryListener: TagQueryListener? = null
    var textLengthListener: TextLengthListener? = null
    val tagMap: HashMap<StyleSpan, Int> = HashMap()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                textLengthListener?.onLengthChanged(text.length)
                val word = text.substring(0, selectionEnd.coerceIn(0, text.length)).substringAfterLast(' ').substringAfterLast('\n')
                tagQueryListener?.onQueryChanged(if (word.startsWith("@")) word.substring(1) else null)
            }
        })
    }
}
