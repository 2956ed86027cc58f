/*
 * Applies a vote response to the screen. When the response carries tag data, the tag is restyled,
 * stored on the matching accordion row and sent to that row as a tag-change payload. Then the
 * success animation view is shown with the response's animation URL, or hidden when there is none.
 */
package f.a.a.a.awards

import android.view.View
import androidx.lifecycle.Observer
import app.ui.imagetext.snippets.AccordionPayloads
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.library.zomato.ordering.lorneVo.data.VoteApiData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data

internal class AwardsVoteObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val voteApiData = it as VoteApiData?
        val tagHelper = voteApiData?.response?.tagHelper
        if (tagHelper != null) {
            // The border and text colours are set here, replacing whatever the response held for
            // those two fields.
            tagHelper.tagData?.borderColor = ColorData("zRed","500")
            tagHelper.tagData?.tagText?.color = ColorData("white", null)
            tagHelper.awardId?.let {
                // The award id goes through toInt and then toString, so the lookup uses its
                // integer form.
                val itemPosition = fragment.findItemPosition(it.toInt().toString())
                val getItemAt = itemPosition?.let { index -> fragment.adapter?.getItemAt(index) }
                val data = getItemAt as? AccordionSnippetType6Data

                // The row's data is changed in place before notifying, so the rebind sees the new
                // tag; a row of another type is left unchanged but still gets the payload.
                data?.tagData = tagHelper.tagData
                fragment.findItemPosition(it.toInt().toString())?.let {
                    fragment.adapter?.notifyItemChanged(
                        it,
                        AccordionPayloads.TagChange(tagHelper.tagData)
                    )
                }
            }
        }
        val successAnimation = voteApiData?.response?.voteSuccessActionData?.image?.animationData?.url
        // This branch runs on every vote response, so a response without an animation URL hides an
        // animation left showing by an earlier vote.
        if (successAnimation != null) {
            fragment.requireView().findViewById<ZLottieAnimationView>(R.id.animatedImage).apply {
                visibility = View.VISIBLE
                setAnimationFromUrl(successAnimation)
            }
        } else {
            fragment.requireView().findViewById<ZLottieAnimationView>(R.id.animatedImage).apply {
                visibility = View.GONE
            }
        }
    }
}
