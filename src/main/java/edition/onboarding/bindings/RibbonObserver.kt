/*
 * Sets up the accept footer from a model: the button data, the ribbon title, and a shared
 * background colour for the text and its container. A null model instead hides the footer and
 * detaches the scroll listener, so scrolling can no longer bring the footer back. All of this is
 * skipped when the fragment isn't added or its activity is finishing or destroyed.
 */
package edition.onboarding.bindings

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import app.edition.onboarding.models.EditionButtonAcceptFooterModel

class RibbonObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(models: T) {
        val acceptButtonFooterModel = models as EditionButtonAcceptFooterModel?

        (fragment.takeIf { it.isAdded })?.let { frag ->
            frag.activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    if (acceptButtonFooterModel != null) {
                        acceptButtonFooterModel.run {
                            frag.submitButton?.setButtonData(buttonData)
                            frag.submitButton?.setButtonData(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                            frag.acceptButtonText?.setTextData(
                                ZTextData.Companion.create(
                                    13,
                                    ribbonModel?.titleData
                                )
                            )
                            // One colour, taken from the ribbon's bgColor with white as the
                            // fallback, goes on both the text and its container so they read as a
                            // single strip.
                            val resolvedColor = getColorFromData(it, ribbonModel?.bgColor)
                                ?: ContextCompat.getColor(it, R.color.color_white)
                            frag.acceptButtonText?.setBackgroundColor(resolvedColor)
                            frag.acceptButtonContainer?.setBackgroundColor(resolvedColor)
                        }
                    } else {
                        frag.acceptButtonContainer?.visibility = View.GONE
                        frag.scrollListener?.let { frag.recyclerView?.removeOnScrollListener(it) }
                    }
                }
            }
        }
    }
}
