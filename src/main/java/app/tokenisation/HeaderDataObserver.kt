/*
 * Renders header data into the tokenisation fragment's view each time it changes. The title and
 * subtitle text views are filled, and the background image is shown and loaded only when a URL is
 * present.
 */
package app.tokenisation

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import common.base.helpers.utils.setTextWithDefault
import paykit.core.image.loader.loadImage
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.HeaderData

class HeaderDataObserver(private val fragment: CardTokenisationFragment) : Observer<HeaderData> {

    override fun onChanged(headerData: HeaderData) {
        // Views are looked up on every change. requireView throws IllegalStateException when the
        // fragment has no view, so emissions must arrive only while the view exists.
        val titleText = fragment.requireView().findViewById<PaymentsTextView>(R.id.title)
        val subtitleText = fragment.requireView().findViewById<PaymentsTextView>(R.id.subtitle)
        val bgImage = fragment.requireView().findViewById<ImageView>(R.id.image)
        titleText.setTextWithDefault(headerData.title, null)
        subtitleText.setTextWithDefault(headerData.subtitle, null)
        val bgImageUrl = headerData.bgImageUrl
        if (bgImageUrl != null) {
            bgImage.visibility = View.VISIBLE
            bgImage.loadImage(bgImageUrl)
        } else {
            // Hiding the image keeps one from an earlier header from staying on screen when the
            // new header has no URL.
            bgImage.visibility = View.GONE
        }
    }
}
