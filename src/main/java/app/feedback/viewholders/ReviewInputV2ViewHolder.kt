/*
 * Binds an editable review field to its snippet data. Each edit is copied into snippetData.text,
 * and then the font size is recomputed. Non-empty text always uses size type 14. Empty text uses
 * the placeholder's type, or 14 if there is none. While snippetData is null, edits are not stored
 * and sizing is skipped.
 */
package app.feedback.viewholders

import com.zomato.ui.android.nitro.editText.setFontFace
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.atomiclib.atom.ZTextView

class ReviewInputV2ViewHolder(
    view: View,
) : JourneyViewHolder(view) {
    var snippetData: FeedbackReviewInputV2SnippetData? = null
    val editTextView: ZEditTextFinal? = view.findViewById(R.id.etView)

    init {
        editTextView?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Stored before updateFontSize because the size depends on whether the stored text
                // is empty.
                snippetData?.text = text
                updateFontSize()
            }
        })
    }

    fun updateFontSize() {
        snippetData?.let { data ->
            val fontSize = if (data.text?.isNotEmpty() == true) {
                14
            } else {
                data.placeHolder?.type ?: 14
            }
            // The size type is turned into a dimension resource and applied in raw pixels, so the
            // resource alone sets the size.
            editTextView?.getzEditTextFinalViewHolder()?.let {
                it.editText?.let { editText ->
                    editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        editText.resources
                            .getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(fontSize))
                            .toFloat(),
                    )
                    // The font face is applied again on every update, along with the size.
                    editText.setFontFace(1)
                }
            }
        }
    }
}
