package app.tabbed.home

import android.app.Dialog
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.showcase.network.ShowcaseContainer
import app.showcase.network.ShowcaseRepository
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.zimageloader.ZImageLoader

/**
 * Shows the interstitial campaign over the home tabs: its image in a dialog. A blocker campaign
 * can't be dismissed by back or an outside tap. Nothing is shown for no campaign, or once the
 * screen is finishing.
 */
class ShowcaseObserver(private val activity: HomeActivity) : Observer<ShowcaseContainer?> {
    override fun onChanged(value: ShowcaseContainer?) {
        val data = value?.showcaseData ?: return
        if (activity.isFinishing) return
        val imageView = ImageView(activity).apply { adjustViewBounds = true }
        ZImageLoader.loadImage(imageView, data.image?.url)
        val dialog = Dialog(activity).apply {
            setContentView(imageView)
            val blocker = data.blocker == true
            setCancelable(!blocker)
            setCanceledOnTouchOutside(!blocker)
        }
        activity.showcaseDialog?.dismiss()
        activity.showcaseDialog = dialog
        dialog.show()
        data.campaignId?.let { ShowcaseRepository().markViewed(it) }
    }
}
