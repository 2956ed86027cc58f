/*
 * Paints the KYC banner text view with the background colour and title from each emitted title
 * model, but only while the fragment is added and its activity is neither finishing nor destroyed.
 */
package edition.kyc.observers

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData

class TitleBgObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // A null model still updates the banner, passing a null colour and title to the calls
        // below.
        val titleBgModel = it as EditionTitleBGModel?
        with(EditionKYCOptionsFragment) {
            // only touch the views while the fragment and its activity are alive
            (if (fragment.isAdded) fragment else null)?.activity?.let { ac ->
                if (!ac.isFinishing && !ac.isDestroyed) {
                    // When no colour comes back from bgColor, the transparent colour resource is
                    // used instead.
                    fragment.kycBannerText?.also { textView ->
                        textView.setBackgroundColor(
                            getColorFromData(ac, titleBgModel?.bgColor)
                                ?: ContextCompat.getColor(
                                    ac,
                                    R.color.color_transparent
                                )
                        )
                    }
                    // The text step runs on its own, with the same null check on the view as the
                    // colour step.
                    fragment.kycBannerText?.setTextData(
                        ZTextData.create(
                            13,
                            titleBgModel?.title
                        )
                    )
                }
            }
        }
    }
}
