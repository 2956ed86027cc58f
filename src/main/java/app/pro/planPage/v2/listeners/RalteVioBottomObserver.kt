/*
 * Renders the fragment's bottom container from each emitted RalteVioBottomContainer: a ribbon
 * label, then one ZButton per button data, each wired to a ProPlanButtonClickListener. A null
 * emission hides the container with GONE, and a non-null one rebuilds the buttons and shows it.
 * Views are looked up through requireView, so emissions must arrive while the fragment has a view,
 * or requireView throws.
 */
package app.pro.planPage.v2.listeners

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.data.RalteVioBottomContainer
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import androidx.lifecycle.Observer

class RalteVioBottomObserver(val fragment: RalteVioV2Fragment): Observer<RalteVioBottomContainer?> {
    override fun onChanged(data: RalteVioBottomContainer?) {

        val llBottomContainer = fragment.requireView().findViewById<LinearLayout>(R.id.llBottomContainer)

        // The if-expression yields the visibility; all rendering runs as side effects inside the
        // non-null branch before VISIBLE is returned.
        llBottomContainer.visibility = if (data != null) { // has data
            // The let runs even when ribbonData is null; the label then gets a ZTextData built
            // from a null text, centred gravity and no background.
            data.ribbonData.let { ribbonData ->
                fragment.requireView().findViewById<ZTextView>(R.id.label).apply {
                    setMarkdownOrTextData(
                        ZTextData.create(21, ribbonData?.ribbonText, color = R.color.sushi_blue_500)
                    )

                    gravity = ribbonData?.ribbonText?.alignment?.getAlignmentGravity() ?: Gravity.CENTER
                    val bgColor = context.getColorFromData(ribbonData?.ribbonColor)
                    // Clearing the background when no colour resolves stops a colour from an
                    // earlier emission from staying on the label.
                    if (bgColor != null) {
                        setBackgroundColor(bgColor)
                    } else {
                        background = null
                    }
                }
            }

            // Buttons from an earlier update are removed before the new ones are added.
            for (i in llBottomContainer.childCount - 1 downTo 0) {
                // Walking from the last index down keeps the indices of unvisited children valid
                // as views are removed; only ZButton children go, so the label stays.
                if (llBottomContainer.getChildAt(i) is ZButton) llBottomContainer.removeViewAt(i)
            }
            data.buttons?.let { buttonList ->
                val context = llBottomContainer.context
                if (context!= null) {

                    buttonList.forEachIndexed { index, zButtonData ->
                        fragment.requireView().findViewById<LinearLayout>(R.id.llBottomContainer)
                            .addView(
                                ZButton(context).apply {
                                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                                    setButtonData(zButtonData, AtomicR.dimen.dimen_0)
                                    // A button whose type is "text" gets sushi_spacing_macro as
                                    // its top margin, and any other type gets padding_side.
                                    val topPadding = context.getPixelOffset(if (zButtonData.type == "text") R.dimen.sushi_spacing_macro else R.dimen.padding_side)
                                    val leftPadding = context.getPixelOffset(R.dimen.padding_side)
                                    val rightPadding = context.getPixelOffset(R.dimen.padding_side)
                                    // Only the last button gets a bottom margin: with three
                                    // buttons, indices 0 and 1 get dimen_0 and index 2 gets
                                    // sushi_spacing_extra.
                                    val bottomPadding = context.getPixelOffset(if (index == buttonList.size -1) R.dimen.sushi_spacing_extra else R.dimen.dimen_0)
                                    // The values named as padding are applied here as margins.
                                    setMarginsIfChanged(
                                        leftPadding,
                                        topPadding,
                                        rightPadding,
                                        bottomPadding
                                    )

                                    // Each listener receives its own button's index together with
                                    // the full button list.
                                    setOnClickListener(
                                        ProPlanButtonClickListener(zButtonData, index, context, fragment, buttonList)
                                    )
                                }
                            )
                    }

                }
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
