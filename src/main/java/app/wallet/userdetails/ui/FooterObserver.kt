/*
 * Renders footer data from an observed value into the fragment's view: the bottom button and its
 * container, a footer image, and a footer text that may hold markdown links. The value is cast to
 * FooterData. A null value passes null to the button, image and text, and hides the container.
 * Every view is looked up again through requireView, so this must only run while the fragment has
 * a view, or requireView throws IllegalStateException.
 */
package app.wallet.userdetails.ui

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.data.FooterData
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class FooterObserver<T>(private val fragment: EvlaVikUserDetailsFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val data = t as FooterData?
        fragment.requireView().findViewById<ZButton>(R.id.bottom_button)
            .setButtonData(data?.checkoutButtonData)
        // With a checkout button, bottom_fm is shown and its click handler is attached. Without
        // one, bottom_fm is hidden.
        data?.checkoutButtonData?.let {
            fragment.requireView().findViewById<FrameLayout>(R.id.bottom_fm)
                .setVisibility(View.VISIBLE)
            // The listener wraps the current button data, so each value that has a button replaces
            // the listener set by the previous one.
            fragment.requireView().findViewById<ZButton>(R.id.bottom_button)
                .setOnClickListener(WalletButtonClickListener(it, fragment))
        } ?: run {
            fragment.requireView().findViewById<FrameLayout>(R.id.bottom_fm)
                .setVisibility(View.GONE)
        }
        fragment.requireView().findViewById<ZRoundedImageView>(R.id.footer_iv)
            .setImageData(data?.imageData)
        // The title is rendered as markdown, and the returned value is only used as the receiver
        // of the following let.
        fragment.requireView().findViewById<ZTextView>(R.id.footer_tv)
            .setMarkdownOrTextData(ZTextData.create(3, data?.titleData), isMarkdown = true)
            .let {
                // LinkMovementMethod makes links in the rendered markdown respond to taps; without
                // it they would show but not react. The let ignores its receiver and finds
                // footer_tv again.
                fragment.requireView()
                    .findViewById<ZTextView>(R.id.footer_tv).movementMethod =
                    LinkMovementMethod.getInstance()
            }

    }
}
