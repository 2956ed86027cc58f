/*
 * Applies a bottom section model to the fragment's action button and footer text, but only while
 * the fragment is attached and its activity is alive. It also stores the button data in
 * viewModel.secondaryButton, which ButtonClickListener reads on click to find the action to route.
 */
package edition.cardtracking.listeners

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import edition.ui.model.EditionGenericBottomSectionModel
import com.zomato.library.edition.R
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setZTextData

class TitleBarObserver<T>(val fragment: EditionCardTrackingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as EditionGenericBottomSectionModel?)?.let {
            with(fragment) {
                val fragmentActivity = if (isAdded) activity else null
                fragmentActivity?.let { baseActivity: FragmentActivity ->
                    if (baseActivity.isFinishing.not() && baseActivity.isDestroyed.not()) {
                        actionButton?.setButtonData(it.submitButtonData, AtomicR.dimen.dimen_0)
                        viewModel.secondaryButton = it.submitButtonData
                        // The button stays enabled unless isActionDisabled is exactly 1. A value
                        // of 0, a null value or missing button data all leave it enabled.
                        actionButton?.isEnabled = it.submitButtonData?.isActionDisabled != 1
                        footerText?.setZTextData(
                            ZTextData.create(13, it.footerTextData?.title)
                        )
                        // Falls back to a transparent background when the model's bgColor yields
                        // no colour.
                        footerText?.setBackgroundColor(
                            baseActivity.getColorFromData(it.footerTextData?.bgColor)
                                ?: ContextCompat.getColor(baseActivity, R.color.color_transparent)
                        )
                    }
                }
            }
        }
    }
}
