/*
 * Renders the top tracker block from its snippet data, or hides the block and its separator when
 * the data is null. For data, it sets the title and subtitle and styles and fills the optional
 * right tag. It joins the texts into one impression value and sends it to the analytics tracker,
 * and only then makes the tracker and separator visible. Every lookup goes through requireView(),
 * so a change needs the fragment's view to exist.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData

class TopTrackerObserver<T>(private val fragment: CrystalFragmentV2) : Observer<CrystalSnippetDataType6?> {

    override fun onChanged(data: CrystalSnippetDataType6?) {
        if (data != null) {
            // Title and subtitle are rebuilt on each change with fixed colours: grey for the
            // title, black for the subtitle.
            fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_title).setTextData(
                ZTextData.Companion.create(12, data.title, color = R.color.sushi_grey_600)
            )
            fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_subtitle).setTextData(
                ZTextData.Companion.create(34, data.subtitle, color = R.color.sushi_black)
            )

            // With a tag the tag view is shown and styled; without one the run branch hides it.
            data.rightTag?.let { tag ->
                fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).visibility = View.VISIBLE
                // Used both as the corner radius and as the vertical padding
                val vPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
                val hPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                // Fill and border colours come from the tag data when the fragment has a context.
                // If either comes back null, a white fill or a green border is used instead.
                ViewUtils.setRoundedBackgroundWithBorder(
                    fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag),
                    fragment.context?.let { it.getColorFromData(tag.tagColorData) }
                        ?: ResourceUtils.getColor(R.color.sushi_white),
                    vPadding,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    fragment.context?.let { it.getColorFromData(tag.borderColor) }
                        ?: ResourceUtils.getColor(R.color.sushi_green_500)
                )
                fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).setTextData(
                    ZTextData.Companion.create(35, tag.tagText)
                )
                // Example: with micro at 4 px and macro at 8 px, the tag gets 8 px left and right
                // and 4 px top and bottom.
                fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).setPadding(
                    hPadding, vPadding.toInt(), hPadding, vPadding.toInt()
                )
            } ?: run {
                // GONE, so the missing tag takes no space in the layout.
                fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).visibility = View.GONE
            }

            // The impression payload carries one key, var5, holding the joined text.
            val map = hashMapOf<String, String>()
            val textBuilder = StringBuilder()
            // Texts are joined with no separator in title, subtitle, tag order, and missing parts
            // are skipped. A title "Arriving" and subtitle "5 mins" give "Arriving5 mins".
            data.title?.text?.let { textBuilder.append(it) }
            data.subtitle?.text?.let { textBuilder.append(it) }
            data.rightTag?.tagText?.text?.let { textBuilder.append(it) }
            map.put("var5", textBuilder.toString())
            // Sent on every non-null change, so repeated identical data logs repeated impressions.
            AnalyticsTracker.instance.trackEvent(data, "impression", map)
            fragment.requireView().findViewById<View>(R.id.top_tracker).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZSeparator>(R.id.separator).visibility = View.VISIBLE
        } else {
            // Null data hides both views; the title, subtitle and tag views keep their previous
            // content.
            fragment.requireView().findViewById<View>(R.id.top_tracker).visibility = View.GONE
            fragment.requireView().findViewById<ZSeparator>(R.id.separator).visibility = View.GONE
        }
    }
}
