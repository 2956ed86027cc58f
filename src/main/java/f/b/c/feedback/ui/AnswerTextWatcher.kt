package f.b.c.feedback.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches a question's answer field: each change is reported to the question's listener as a
 * submit, so the screen re-checks whether it can be sent.
 */
class AnswerTextWatcher(private val view: FeedbackQuestionView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.listener?.onSubmit()
    }
}
