/*
 * Handles a tap on one answer tag of a FeedbackQuestionView. It toggles the tag's selected flag on
 * the shared option data, redraws all tags so the screen matches that data, then notifies the
 * view's listener.
 */
package f.b.c.feedback.ui

import android.view.View
import app.ui.animation2.ScaleAnimator
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.ui.atomiclib.atom.ZTag

class RatingTagClickListener(
    private val parentView: FeedbackQuestionView,
    private val ratingTag: RatingTagsData,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ScaleAnimator.getDefaultInstance().animateScale(view, 100, 0.85f, 0.1f, 0.05f)
        q8.b0.a.performHapticFeedback(view)

        parentView.let { parent ->
            // In single-select mode picking a new tag clears the other selections
            if (!ratingTag.selected && !parent.isMultiSelect) {
                parent.questionsAndTags?.options?.forEach {
                    it.selected = false
                }
            }

            // Example in single-select mode with A selected: tapping B clears A and then sets B to
            // true; tapping B again skips the clearing and sets B back to false, so nothing is
            // selected.
            ratingTag.selected = !ratingTag.selected

            // Option index is used as the child index in tagsLayout.
            parent.questionsAndTags?.options?.forEachIndexed { index, tag ->
                (parent.tagsLayout?.getChildAt(index) as? ZTag?)?.let {
                    parent.bindTag(tag.tag, tag.selected, it)
                }
            }

            // Called after the redraw, and also when the tag was just deselected.
            parent.listener?.onTagSelected(ratingTag)
        }
    }
}
