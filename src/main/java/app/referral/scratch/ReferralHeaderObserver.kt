/*
 * Reacts to each header update for the referral scratch-card screen by picking one of two layouts.
 * When the header has a background image URL that is not blank, it fills the large header with
 * image, title and subtitle, and shows its container. It also sets the back arrow to
 * BackClickListener and attaches a ToolbarStateListener to the app bar so the toolbar restyles as
 * the bar moves. Otherwise the title goes into the toolbar text, the fragment's restoreToolbar
 * runs and the header container is hidden. A null update changes nothing.
 */
package app.referral.scratch

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardData
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class ReferralHeaderObserver<T>(
    val fragment: ReferralScratchCardFragment,
) : Observer<ReferralScratchCardData?> {
    override fun onChanged(value: ReferralScratchCardData?) {
        with(fragment) {
            value?.let { cardData ->
                if (cardData.headerData?.bgImage?.url?.isNotBlank() == true) {
                    // The title data is set twice in this branch, here on restaurantName and below
                    // on card_title, each time with its own first argument to ZTextData.create.
                    requireView().findViewById<ZTextView>(R.id.restaurantName)
                        .setTextData(
                            ZTextData.Companion.create(
                                16,
                                cardData.headerData?.titleData,
                            ),
                        )
                    requireView().findViewById<ZRoundedImageView>(R.id.image)
                        .loadZImageData(
                            ZImageData.Companion.create(cardData.headerData?.bgImage),
                        )
                    requireView().findViewById<ZTextView>(R.id.card_title)
                        .setTextData(
                            ZTextData.Companion.create(
                                39,
                                cardData.headerData?.titleData,
                            ),
                        )
                    requireView().findViewById<ZTextView>(R.id.subtitle)
                        .setTextData(
                            ZTextData.Companion.create(
                                13,
                                cardData.headerData?.subtitleData,
                            ),
                        )
                    // requireView throws if the fragment has no view, while the two lookups below
                    // use view?. and are silently skipped in that case.
                    requireView().findViewById<FrameLayout>(R.id.header_parent)
                        .setVisibility(View.VISIBLE)
                    view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
                        ?.setOnClickListener(BackClickListener(this))
                    view?.findViewById<AppBarLayout>(R.id.restaurantAppBarLayout)
                        ?.addOnOffsetChangedListener(
                            ToolbarStateListener(this),
                        )
                } else {
                    requireView().findViewById<ZTextView>(R.id.restaurantName)
                        .setTextData(
                            ZTextData.Companion.create(
                                35,
                                cardData.headerData?.titleData,
                            ),
                        )
                    // restoreToolbar is the same call ToolbarStateListener makes on collapse, so
                    // without an image the toolbar gets the same treatment as a collapsed app bar.
                    restoreToolbar()
                    requireView().findViewById<FrameLayout>(R.id.header_parent)
                        .setVisibility(View.GONE)
                }
            }
        }
    }
}
