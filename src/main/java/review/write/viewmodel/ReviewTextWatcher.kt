/*
 * Copies every edit into the view model's text, then signals that the interaction has ended.
 */
package review.write.viewmodel

import android.text.Editable
import android.text.TextWatcher

class ReviewTextWatcher(private val viewModel: ReviewTextViewModel) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        viewModel.text = s.toString()
        viewModel.viewInteraction.onInteractionEnd()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Only afterTextChanged acts, so text is updated once per edit.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
