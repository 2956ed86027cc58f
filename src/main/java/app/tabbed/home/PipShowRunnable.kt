/*
 * Sets up the floating picture-in-picture video on the home screen in two posted steps.
 * PipShowRunnable checks that the owning activity is still alive, then posts PipSetupRunnable onto
 * the home container. That runnable binds the small and the full floating layouts once, styles
 * their buttons and outlines, passes the video data to the owner's setup methods and schedules the
 * owner's timeout runnable. PipButtonClickListener maps a numeric id either to dismissing one of
 * the views or to running the bottom button's action. All shared state lives on the HomeActivity
 * owner: the init and dismiss flags, the bindings, the pip view and the handler.
 */
package app.tabbed.home

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ordering.OrderSdk
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.ui.utils.trackButtonClick
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setButtonTextDefaults
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.lib.data.video.NetworkVideoData
import q8.b0.handleActionItemData

class PipShowRunnable(private val videoData: NetworkVideoData, private val owner: HomeActivity) : Runnable {
    override fun run() {
        // Runs only while the activity is neither finishing nor destroyed. The setup is posted
        // rather than run directly, so it executes later on the home container's message queue.
        owner.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            HomeActivity.getBinding(owner).homeContainer.post(PipSetupRunnable(it, this))
        }
    }

    class PipSetupRunnable(private val activity: Activity, private val showRunnable: PipShowRunnable) : Runnable {

        override fun run() {
            // Skipped when the stored dismissed flag under the owner's key is true or when setup
            // has already run. pipInitialized is set first, so a second post of this runnable does
            // nothing.
            if (!PrefsHelper.getBoolean(showRunnable.owner.videoDismissedKey, false) && !showRunnable.owner.pipInitialized) {
                showRunnable.owner.pipInitialized = true
                // floatingBinding stays unset when pipView is null. Every later use of it goes
                // through safe calls.
                showRunnable.owner.pipView?.let { showRunnable.owner.floatingBinding = DataBindingUtil.bind<LayoutFloatingVidoeBinding>(it) }
                showRunnable.owner.floatingFullBinding = DataBindingUtil.bind<LayoutFloatingVideoFullBinding>(HomeActivity.getBinding(showRunnable.owner).floatingPipContainerFull.root)

                showRunnable.owner.pipView?.visibility = View.GONE
                showRunnable.owner.floatingFullBinding?.seekBar?.setOnTouchListener(TouchBlocker)
                showRunnable.owner.floatingBinding?.overlayView?.visibility = View.GONE
                // Id 0 dismisses the small view, 1 dismisses the full view and 2 handles the full
                // view's bottom button.
                showRunnable.owner.floatingBinding?.crossButton?.setOnClickListener(PipButtonClickListener(0, this))
                showRunnable.owner.floatingFullBinding?.crossButton?.setOnClickListener(PipButtonClickListener(1, this))
                setInsetOutline(showRunnable.owner.pipView, ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side), 0)
                setInsetOutline(showRunnable.owner.floatingBinding?.videoSnippetParent, ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side), 0)
                setInsetOutline(showRunnable.owner.floatingFullBinding?.layoutVideoBaseIncludeId?.playerView, ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side), 0)

                showRunnable.owner.floatingBinding?.layoutVideoBaseIncludeId?.actionButton?.setButtonTextDefaults(textSize = R.dimen.sushi_spacing_macro)
                // The small view's action button gets dimension 2 and the full view's gets 1, with
                // the same text size.
                showRunnable.owner.floatingBinding?.layoutVideoBaseIncludeId?.actionButton?.setButtonDimension(2)
                showRunnable.owner.floatingFullBinding?.layoutVideoBaseIncludeId?.actionButton?.setButtonTextDefaults(textSize = R.dimen.sushi_spacing_macro)
                showRunnable.owner.floatingFullBinding?.layoutVideoBaseIncludeId?.actionButton?.setButtonDimension(1)

                val bottomButtonData = showRunnable.owner.mediaOverlay?.expandedData?.bottomButton
                showRunnable.owner.floatingFullBinding?.bottomButton?.setButtonType(bottomButtonData?.type.getButtonStyle())
                val bottomButtonTextColor = activity.getColorFromData(bottomButtonData?.color)
                showRunnable.owner.floatingFullBinding?.bottomButton?.setContinuousIconText(bottomButtonData?.text, bottomButtonTextColor
                        ?: ContextCompat.getColor(activity, R.color.color_black),
                        bottomButtonData?.suffixIcon?.code, bottomButtonData?.prefixIcon?.code, activity.getPixelOffset(R.dimen.sushi_textsize_300).toFloat())
                // Shown only when the expanded overlay data has a bottom button. Its text color
                // falls back to black when the data color does not resolve.
                showRunnable.owner.floatingFullBinding?.bottomButton?.visibility = if (bottomButtonData != null) View.VISIBLE else View.GONE
                showRunnable.owner.floatingFullBinding?.bottomButton?.setOnClickListener(PipButtonClickListener(2, this))

                showRunnable.owner.setupFloatingPip(showRunnable.owner.floatingBinding, showRunnable.videoData)
                showRunnable.owner.setupFullPip(showRunnable.owner.floatingFullBinding, showRunnable.videoData)

                // The owner's timeout runnable fires 10000 ms, that is 10 s, after setup.
                showRunnable.owner.handler.postDelayed(showRunnable.owner.pipTimeOutRunnableLazy.value, 10000L)
            }
        }

        class PipButtonClickListener(private val buttonId: Int, private val setupRunnable: PipShowRunnable.PipSetupRunnable) : View.OnClickListener {
            override fun onClick(view: View) {
                when (buttonId) {
                    0 -> {
                        // Both dismiss ids set pipDismissed before dismissing, and both use reason
                        // BUTTON_TAP.
                        setupRunnable.showRunnable.owner.pipDismissed = true
                        setupRunnable.showRunnable.owner.dismissPipView(setupRunnable.showRunnable.owner.pipView, reason = HomeActivity.PIPDismissStatus.BUTTON_TAP)
                    }
                    1 -> {
                        setupRunnable.showRunnable.owner.pipDismissed = true
                        setupRunnable.showRunnable.owner.dismissPipView(setupRunnable.showRunnable.owner.binding.floatingPipContainerFull.root, reason = HomeActivity.PIPDismissStatus.BUTTON_TAP)
                    }
                    2 -> {
                        // Tracking runs on every bottom button tap, before checking whether there
                        // is a click action.
                        OrderSdk.communicator?.getTracker()?.trackButtonClick(setupRunnable.showRunnable.owner.mediaOverlay?.expandedData?.bottomButton)
                        // When a click action exists, it is handled and the early return leaves
                        // the full view open. When there is no action or no button data, the full
                        // view is dismissed with reason EXPANDED_BOTTOM_BUTTON.
                        setupRunnable.showRunnable.owner.mediaOverlay?.expandedData?.bottomButton?.clickAction?.let {
                            handleActionItemData(setupRunnable.activity, it)
                            return
                        } ?: setupRunnable.showRunnable.owner.dismissPipView(HomeActivity.getBinding(setupRunnable.showRunnable.owner).floatingPipContainerFull.root, reason = HomeActivity.PIPDismissStatus.EXPANDED_BOTTOM_BUTTON)
                    }
                }
            }

        }

    }

}
