/*
 * Binds each bottom-container emission to the activity's title, subtitle, second subtitle and
 * action button, and wires the action and close buttons to their click listeners. A null emission
 * leaves every view as it was. Every emission attaches new listener instances, which replace the
 * earlier ones, so a tap always acts on the most recently bound data.
 */
package app.referral.scratch2

import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData

class BottomContainerObserver(private val activity: DetailedScratchCardActivity) :
    Observer<DetailedScratchCardData.BottomContainerData?> {
    override fun onChanged(t: DetailedScratchCardData.BottomContainerData?) {
        t?.apply {
            val textDataFactory = ZTextData
            activity.binding.title.setTextData(textDataFactory.create(25, titleData))

            // The three text fields are drawn in white with the markdown-or-text setter, so they
            // can carry either markdown or plain text.
            activity.binding.title.setMarkdownOrTextData(
                textDataFactory.create(
                    24,
                    titleData,
                    color = R.color.sushi_white
                )
            )

            activity.binding.subtitle.setMarkdownOrTextData(
                textDataFactory.create(
                    22,
                    subtitleData,
                    color = R.color.sushi_white
                )
            )

            activity.binding.subtitle2.setMarkdownOrTextData(
                textDataFactory.create(
                    22,
                    subtitle2Data,
                    color = R.color.sushi_white
                )
            )

            activity.binding.button.setButtonData(button)

            // The listener captures this data object, so a tap runs the click action from this
            // emission rather than from an earlier one.
            activity.binding.button.setOnClickListener(BottomButtonClickListener(activity, this))
            // Gives the close button a white rounded background, with the size24 dimension as the
            // second argument.
            activity.binding.closeButton.setRoundedBackgroundView(
                ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimension(R.dimen.size24)
            )
            activity.binding.closeButton.setOnClickListener(CloseButtonClickListener(activity))
        }
    }
}
