/*
 * Applies a bottom-section model to the card-success fragment's footer: it sets the button, the
 * title text and the title background, and records the button in the view model. Nothing is
 * updated when the value is null, the fragment is not added, or its activity is finishing or
 * destroyed.
 */
package app.edition.cardsuccess

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import edition.ui.model.EditionGenericBottomSectionModel
import com.zomato.library.edition.R
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData

class FooterObserver<T>(private val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as EditionGenericBottomSectionModel?)?.let { footerModel ->
            fragment.takeIf { it.isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let { context ->
                fragment.button?.setButtonData(footerModel.submitButtonData, AtomicR.dimen.dimen_0)
                fragment.titleView?.let {
                    it.setTextData(ZTextData.create(23, footerModel.footerTextData?.title))
                }
                // Falls back to transparent whenever getColorFromData gives null, such as when no
                // bgColor is set.
                fragment.titleView?.setBackgroundColor(
                    context.getColorFromData(footerModel.footerTextData?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
                )
                // ButtonClickListener reads this button to choose between routing its click action
                // and finishing the activity.
                fragment.viewModel.secondaryButton = footerModel.submitButtonData
            }
        }
    }
}
