/*
 * Binds a review text field, its character counter and a validity check to snippet data. bind
 * stores the data and applies the journey lines, header, corner radius, hint and length filter.
 * After that, every edit writes the text into data, reports the text and its validity to the
 * listener, refreshes the counter and then the text-size type. Int.MIN_VALUE marks maxCharLength
 * or minCharLimit as unset, and a set max takes precedence over the min in both counting and
 * validation.
 */
package app.feedback.viewholders

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setTextData

class ReviewInputViewHolder(
    view: View,
    val listener: ReviewInputListener? = null,
) : JourneyViewHolder(view) {
    var data: FeedbackReviewInputSnippetData? = null
    val inputLayout: ZTextInputField? = view.findViewById(R.id.inputLayout)
    val charCountView: ZTextView? = view.findViewById(R.id.charCountTv)
    val headerView: ZTextView? = view.findViewById(R.id.header)
    /**
     * Read once at construction and reused for all four box corners in bind.
     */
    val cornerRadius =
        view.resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_corner_radius)

    init {
        inputLayout?.setEditTextFocusListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(
                v: View?,
                hasFocus: Boolean,
            ) {
                // No error shows while focused; on losing focus, invalid input gets a
                // zero-width-space error, so the error state has no visible text.
                if (hasFocus) {
                    inputLayout?.setError("")
                } else if (!isInputValid()) {
                    inputLayout?.setError("\u200b") // unicode for zero width space
                } else {
                    inputLayout?.setError("")
                }
            }
        })

        inputLayout?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Stored first because isInputValid and updateTextType read data.text, not the
                // Editable.
                data?.text = text
                val isValid = isInputValid()
                listener?.onInputChanged(text, isValid)
                data?.let { data ->
                    val minCharCount = if (data.maxCharLength != Int.MIN_VALUE) {
                        data.maxCharLength
                    } else {
                        data.minCharLimit
                    }
                    val totalCharCount = text.length
                    // With a max of 200 and 45 chars typed, the counter shows "45/200".
                    if (data.maxCharLength != Int.MIN_VALUE) {
                        charCountView?.text = "$totalCharCount/$minCharCount"
                    } else if (minCharCount == Int.MIN_VALUE || totalCharCount <= 0 || totalCharCount >= data.minCharLimit) {
                        // Reached when no limit is set, the field is empty, or the minimum is met;
                        // for example, a min of 50 with 50 chars blanks the counter.
                        charCountView?.text = ""
                    } else {
                        // With a min of 50 and 12 chars typed, the counter shows "12/50" followed
                        // by the warning formatted with 50.
                        charCountView?.text = "$totalCharCount/$minCharCount" +
                            ResourceUtils.getFormattedString(
                                R.string.inputtext_min_char_warning_text,
                                minCharCount,
                            )
                    }
                }
                updateTextType()
            }
        })
    }

    /**
     * Must run before edits are tracked, because the watcher and focus listener both read the data
     * it stores.
     */
    fun bind(data: FeedbackReviewInputSnippetData) {
        this.data = data
        bindJourneyConfig(data)
        inputLayout?.isEnabled = data.isEnable

        // INVISIBLE rather than GONE, so a hidden line still keeps its space in the layout.
        topLine?.visibility = if (data.journeyConfig?.showTopLine == true) View.VISIBLE else View.INVISIBLE
        bottomLine?.visibility = if (data.journeyConfig?.showBottomLine == true) View.VISIBLE else View.INVISIBLE
        // set heading text
        headerView.setTextData(data.heading)
        updateTextType()
        // set input text layout cornerRadii
        val radius = cornerRadius
        inputLayout?.setBoxCornerRadii(radius, radius, radius, radius)
        // set the inputtext editext view hint and styles
        inputLayout?.editText?.let { editText ->
            editText.setPadding(
                editText.paddingStart,
                editText.paddingTop,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                editText.paddingBottom,
            )
            editText.hint = data.placeHolder?.text ?: "\n"
            editText.gravity = Gravity.TOP or Gravity.START
            // A set max caps typing through a LengthFilter; otherwise the filters are cleared,
            // which drops any filter left by an earlier bind of a reused holder.
            data.maxCharLength.takeUnless { it == Int.MIN_VALUE }?.let { maxChar ->
                editText.filters = arrayOf(InputFilter.LengthFilter(maxChar))
            } ?: run {
                editText.filters = arrayOf()
            }
        }
    }

    /**
     * Checks run in order. No data or null text is invalid. With a max, text needs 1 to max chars.
     * With only a min, empty text or at least min chars passes (a min of 10 accepts 0 or 12 chars,
     * not 5). With no limits, any text passes.
     */
    fun isInputValid(): Boolean {
        return when {
            data == null -> {
                false
            }

            data?.text == null -> {
                false
            }

            data?.maxCharLength != Int.MIN_VALUE -> {
                if (data?.text?.let { it.length > 0 && it.length <= data?.maxCharLength!! } ?: false) {
                    data?.text?.isNotEmpty() ?: false
                } else {
                    false
                }
            }

            data?.minCharLimit != Int.MIN_VALUE -> {
                data?.text?.let { it.isEmpty() || it.length >= data?.minCharLimit!! } ?: false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Non-empty text uses etFontSize; empty text uses the placeholder type or 14.
     */
    fun updateTextType() {
        data?.let { data ->
            val fontSize = if (data.text?.isNotEmpty() == true) {
                data.etFontSize
            } else {
                data.placeHolder?.type ?: 14
            }
            inputLayout?.setZTextViewType(fontSize)
        }
    }

    interface ReviewInputListener {
        fun onInputChanged(
            text: String,
            isValid: Boolean,
        )
    }
}
