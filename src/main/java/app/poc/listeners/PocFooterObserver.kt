/*
 * Rebuilds the footer from observed footer data. A null value hides the footer container.
 * Otherwise the container is shown, emptied and refilled with one full-width button per vertical
 * button. Each button is tracked for impression, enabled by its flag, spaced by its type and
 * position, and wired to a click listener. After the buttons are added, a padding runnable is
 * posted to the container.
 */
package app.poc.listeners

import android.animation.AnimatorInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ui.tracking.events.trackImpression
import app.ui.json.holder.JsonHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.data.POCFooterData
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.lib.R as UiLibR

class PocFooterObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val footerDataData = t as POCFooterData?
        val footerData = footerDataData
        // Visibility is set before the null check, so a null value also hides a footer left over
        // from an earlier value.
        fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer).visibility =
            if (footerData != null) View.VISIBLE else View.GONE

        footerData?.let {
            // Clearing first stops repeated values from stacking new buttons on top of those added
            // by earlier updates.
            fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer)
                .removeAllViews()
            // With no vertical button list, the container stays empty and no padding runnable is
            // posted.
            it.verticalButtons?.let { verticalButtons ->
                fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer)
                    .context?.let { context ->
                        verticalButtons.forEachIndexed { index, buttonData ->
                            fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer)
                                .addView(
                                    ZButton(context).apply {
                                        // Impression tracking runs for each button every time the
                                        // footer is rebuilt, and is skipped when no tracker helper
                                        // is available.
                                        JsonHolder.helper?.getTracker()?.let { tracker ->
                                            tracker.trackImpression(buttonData)
                                        }
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        setButtonData(buttonData, AtomicR.dimen.dimen_0)
                                        // Only an isActionDisabled value of exactly 1 disables the
                                        // button; null or any other value leaves it enabled.
                                        isEnabled =
                                            buttonData.isActionDisabled != 1
                                        // Disabled buttons get no press scale animation.
                                        stateListAnimator =
                                            if (isEnabled) AnimatorInflater.loadStateListAnimator(
                                                context,
                                                UiLibR.animator.scale_animator
                                            ) else null
                                        // Text-type buttons get loose spacing on top; other types
                                        // use the side padding dimension.
                                        val topPadding = getPixelOffset(
                                            context,
                                            if (buttonData.type == "text") R.dimen.sushi_spacing_loose else R.dimen.padding_side
                                        )
                                        val sidePadding =
                                            getPixelOffset(context, R.dimen.padding_side)
                                        // The last button gets loose spacing below it if it is
                                        // text-type, or extra spacing otherwise. Earlier buttons
                                        // get side padding if text-type, or zero otherwise.
                                        // Example: with three buttons, only index 2 counts as
                                        // last.
                                        val bottomPadding: Int = getPixelOffset(
                                            context,
                                            if (index == verticalButtons.size - 1) {
                                                if (buttonData.type == "text") R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_extra
                                            } else if (buttonData.type == "text") R.dimen.padding_side else R.dimen.dimen_0
                                        )
                                        // Although these values are named paddings, they are
                                        // applied as margins around the button.
                                        this.setMarginsIfChanged(
                                            sidePadding,
                                            topPadding,
                                            sidePadding,
                                            bottomPadding
                                        )
                                        setOnClickListener(
                                            PocButtonClickListener(
                                                buttonData,
                                                index,
                                                context,
                                                fragment,
                                                verticalButtons
                                            )
                                        )
                                    }
                                )
                        }
                    }
                // Posting defers the padding update until the container has been laid out with its
                // new buttons, so its measured height includes them.
                fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer)
                    .post(PocFooterPaddingRunnable(fragment))
            }
        }
    }
}
