/*
 * Builds a vertical free-text review field from an optional separator and an inflated text item,
 * and binds that item to a ReviewTextViewModel. The edit text gets three filters: emoji removal, a
 * line-and-character limiter built from 150 chars and 5 lines, and a length cap. Touches on it are
 * reported to the host, and the view model reaches the host through ForwardingInteraction.
 * selectedTags wraps the entered text as one tag, so the text can be read like a tag selection.
 */
package app.review.write.tags

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.media.binding.ReviewTextfieldItemLayoutBinding
import review.write.viewmodel.ReviewTextViewModel
import app.ui.EmojiFilter
import app.ui.ReviewTextInputFilter
import app.ui.TextInputLimits
import app.ui.rv.DataSettable
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTextData
import com.zomato.ui.android.nitro.editText.ZEditTextFinal

class TextFieldView constructor(
    context: Context,
    showSeparator: Boolean = true,
    editTextViewInteraction: EditTextInteraction
) : LinearLayout(context), DataSettable<ReviewTextData> {

    private val binding: ReviewTextfieldItemLayoutBinding
    private val viewModel: ReviewTextViewModel
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Passes both callbacks to the wrapped interaction unchanged; the view model holds this
     * wrapper, not the host itself.
     */
    class ForwardingInteraction(private val interaction: EditTextInteraction) : EditTextInteraction {
        override fun onEditTextTouched(view: TextFieldView) {
            interaction.onEditTextTouched(view)
        }

        override fun onInteractionEnd() {
            interaction.onInteractionEnd()
        }
    }

    companion object {
        /**
         * Marks the single pseudo-tag that selectedTags builds from the typed text.
         */
        private const val NEGATIVE_REVIEW_TEXT_FIELD_TAG_ID = -1
    }

    val inputText
        get () = viewModel.text

    /**
     * Returns an empty string when no data has been set or the data has no type.
     */
    val type: String
        get() {
            val state = viewModel.textData
            return state?.getType() ?: ""
        }

    /**
     * Builds a new one-item list on each call, carrying the current text and a null third field.
     */
    val selectedTags: ArrayList<ReviewTagItemData>
        get() {
            val tagItemData = ReviewTagItemData(NEGATIVE_REVIEW_TEXT_FIELD_TAG_ID, viewModel.text, null)
            return arrayListOf(tagItemData)
        }

    init {
        orientation = VERTICAL

        val inflater = LayoutInflater.from(context)
        if (showSeparator) {
            val view = inflater.inflate(R.layout.write_review_separator_layout, this, false)
            addView(view)
        }
        val view = inflater.inflate(R.layout.review_textfield_item_layout, this, false)
        binding = ReviewTextfieldItemLayoutBinding.bind(view)
        viewModel = ReviewTextViewModel(ForwardingInteraction(editTextViewInteraction))
        binding.setViewModel(viewModel)
        addView(view)
        val maxChars = 150
        val maxLines = 5
        // TextInputLimits is built from 150 characters and 5 lines, with at least 1 line allowed.
        // The filters below run in array order, so emoji are stripped before the review filter and
        // the length cap see the text.
        val inputLimits = TextInputLimits(maxChars, maxLines).apply {
            minimumAllowedLines = 1
        }
        val textInputFilter = ReviewTextInputFilter(inputLimits)
        findCachedView<View>(R.id.edit_text) { id -> findViewById<View>(id) }.let {
            (it as ZEditTextFinal).setFilters(arrayOf(
                    EmojiFilter.INSTANCE,
                    textInputFilter,
                    InputFilter.LengthFilter(inputLimits.maxAllowedLength)
            ))
        }

        // This second lookup is served from the cache. The touch listener returns false, so the
        // edit text still handles the touch after the host is told.
        findCachedView<View>(R.id.edit_text) { id -> findViewById<View>(id) }
                .let {
                    it.setOnTouchListener { v, event ->
                        editTextViewInteraction.onEditTextTouched(this)
                        false
                    }
                }
    }

    /**
     * rating comes from getMaxLines and falls back to 5 when data is null; notifyChange then
     * refreshes the bound layout.
     */
    override fun setData(data: ReviewTextData?) {
        viewModel.textData = data
        viewModel.rating = data?.getMaxLines() ?: 5
        viewModel.notifyChange()
    }

    /**
     * The cast to T is unchecked, so a wrong T, or a null from the finder, fails where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewId: Int, finder: (Int) -> View?): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(viewId)
        if (view == null) {
            view = finder(viewId)
            viewCache?.put(viewId, view)
        }
        return view as T
    }
}
