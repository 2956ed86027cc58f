/*
 * Renders the second review text input: a multi-line edit text inside the shared journey base
 * view, with optional top and bottom divider lines taken from the journey config. createViewHolder
 * attaches the snippet layout during inflation, and the holder takes no listener. bindView stores
 * the snippet and sets both line visibilities. It then fills in the text, the hint and the hint
 * colour, and sets up multi-line scrolling on the inner EditText.
 */
package app.feedback.journey.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.EditTextTouchListener
import app.feedback.viewholders.ReviewInputV2ViewHolder
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReviewInputV2Renderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackReviewInputV2SnippetData::class.java) {

    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        val item = data as FeedbackReviewInputV2SnippetData
        val holder = viewHolder as ReviewInputV2ViewHolder?
        super.bindView(item, holder)
        holder?.apply {
            snippetData = item
            bindJourneyConfig(item)
            // INVISIBLE rather than GONE keeps the line's space when it is hidden. A null
            // journeyConfig or a null flag counts as hidden.
            topLine?.visibility = if (item.journeyConfig?.showTopLine == true) View.VISIBLE else View.INVISIBLE
            bottomLine?.visibility =
                if (item.journeyConfig?.showBottomLine == true) View.VISIBLE else View.INVISIBLE
            editTextView?.apply {
                setText(snippetData?.text)
                // A null placeholder, or a placeholder with null text, gives an empty hint.
                setHint(item.placeHolder?.text?.toString() ?: "")
                setHintColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                getzEditTextFinalViewHolder().editText?.let {
                    // With IME_ACTION_NONE and single-line turned off, Enter inserts line breaks
                    // instead of firing an editor action. The box grows to item.maxLines lines and
                    // then scrolls inside its padding.
                    it.imeOptions = EditorInfo.IME_ACTION_NONE
                    it.setSingleLine(false)
                    it.maxLines = item.maxLines
                    it.isVerticalScrollBarEnabled = true
                    it.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
                    // Both the font size update and the touch listener are applied only when the
                    // inner EditText exists, since they sit inside its let block.
                    updateFontSize()
                    setOnTouchListener(EditTextTouchListener)
                }
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val base = LayoutInflater.from(parent.context).inflate(R.layout.feedback_journey_base_view, parent, false)
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is true, so the snippet is added to child_container during inflation and no
        // separate addView call is needed.
        inflater.inflate(
            R.layout.feedback_review_input_v2_layout,
            base.findViewById<FrameLayout>(R.id.child_container), true
        )
        return ReviewInputV2ViewHolder(base)
    }
}
