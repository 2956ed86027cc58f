/*
 * Renders each non-null LegacyPollStatus onto EditionLegacyPollerActivity: toolbar title, status
 * texts, buttons, snippet, loader and status image. It copies the button click actions into the
 * activity's view model so click handlers can read the latest ones. It can also navigate at once
 * when the status carries nextActionItem.
 */
package f.b.b.b.poll.legacy

import android.view.View
import androidx.lifecycle.Observer
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.R
import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setTextData

class LegacyStatusObserver<T>(private val activity: EditionLegacyPollerActivity) : Observer<LegacyPollStatus?> {
    override fun onChanged(status: LegacyPollStatus?) {
        // Error and loading results arrive as null and are ignored, so the screen keeps the last
        // status it rendered.
        if (status != null) {
            activity.toolbar?.setToolbarTitle(ZTextData.create(25, status.statusHeader))
            activity.statusTitleView.setTextData(ZTextData.create(13, status.statusTitle))
            activity.statusTextView.setTextData(ZTextData.create(13, status.statusSubTitle))
            // Stored so the description button's click handling can use the action from the latest
            // status.
            activity.viewModel.descriptionClickAction = status.buttonDescription?.clickAction
            activity.descriptionButton?.setButtonData(status.buttonDescription, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // The snippet is shown only when the status carries snippet data; otherwise it is
            // hidden. The corner radius is written into the data before setData so the view picks
            // it up.
            status.snippetType45Data?.let {
                activity.snippetView?.visibility = View.VISIBLE
                it.cornerRadius = R.dimen.sushi_spacing_base
                activity.snippetView?.setData(it)
            } ?: run {
                activity.snippetView?.visibility = View.GONE
            }
            // The animation URL is loaded whenever present, but the loader's visibility depends
            // only on showLottie, where null counts as false.
            status.loaderAnimation?.animationData?.url?.let { url ->
                activity.loaderView?.setAnimationFromUrl(url)
            }
            if (status.showLottie == true)
                activity.loaderView?.visibility = View.VISIBLE
            else
                activity.loaderView?.visibility = View.GONE
            status.statusImage?.let { image ->
                activity.statusImageView?.visibility = View.VISIBLE
                activity.statusImageView.loadZImageData(ZImageData.create(
                    image, defaultColor = R.color.color_transparent, option = 5))
            } ?: run {
                activity.statusImageView?.visibility = View.GONE
            }
            // Navigation runs on every emitted status that carries nextActionItem, so a repeated
            // status navigates again.
            status.nextActionItem?.let { action ->
                EditionDeeplinkRouter.navigator?.handleActionItem(activity, action)
            }
            // Kept in the view model for the bottom button's click handling, like
            // descriptionClickAction.
            activity.viewModel.bottomClickAction = status.buttonBottom?.clickAction
            activity.bottomButton?.setButtonData(status.buttonBottom, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }
    }
}
