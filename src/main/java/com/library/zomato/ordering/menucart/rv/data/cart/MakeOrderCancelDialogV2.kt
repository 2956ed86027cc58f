/*
 * Shows a bottom sheet that lists the popup's items and fills a progress bar over a set number of
 * seconds. When the bar is full, it runs the caller's end callback, or the no-network callback if
 * no network is available, and then closes itself, unless the user tapped cancel first. The caller
 * configures the sheet through `with`, which stores the popup and callbacks in fields.
 * onViewCreated then wires the cancel button and calls setData, which reads the duration, sets the
 * header title, builds one row per item and starts the animation. The isCancelled flag is shared
 * by the cancel click and the animation listener, so a cancel tap stops the end callbacks from
 * running.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.menu.analytics.CancelListener
import base.ordering.core.common.events.OrderTracking
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.commons.ui.android.anim.ProgressAnimation as ProgressBarAnimation
import app.auth.token.NetworkUtils
import app.resources3.ResourceUtils
import base.ui.tracking.popup.trackOrderPlacePopup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.data.OrderPlacePopupItemData
import com.library.zomato.ordering.utils.setupBottomSheetHeader
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.loadZImageOrHide as setZImageOrHide
import com.zomato.ui.atomiclib.utils.setZTextData

class MakeOrderCancelDialogV2 : BaseBottomSheetProviderFragment() {
    /**
     * Fallback duration in seconds, used when the popup has no progress bar or its displayDuration
     * is null.
     */
    private val DEFAULT_PROGESS_DURATION = 5

    /**
     * Set only by the cancel button; once true, onAnimationEnd returns without running either
     * callback or dismissing.
     */
    private var isCancelled: Boolean = false

    /**
     * setData overwrites this before the animation is built; showProgressAnim multiplies it by
     * 1000, so 5 gives a 5000 ms animation.
     */
    private var progressTime: Int = DEFAULT_PROGESS_DURATION /* in Seconds */

    private var popupData: OrderPlacePopupData? = null

    /*Cancel Tap Dialog*/
    private var cancelTapTrackHelper: CancelListener? = null
    /**
     * Runs only when the bar finishes uncancelled and a network is available; doOnNoNetwork runs
     * instead when no network is available.
     */
    private var doOnAnimationEnd: (() -> Unit)? = null
    private var doOnNoNetwork: (() -> Unit)? = null

    /**
     * Fixed pixel size for each item's left image, used with IMAGE_DEFAULT_RATIO when the image is
     * loaded.
     */
    private var imageWidth: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)

    private var imageHeight: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.size_28)

    /**
     * Outer margin on the left, top and right of every item row; verticaltMargin is used for its
     * bottom.
     */
    private var defaultMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private var verticaltMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    private var imageTextMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private var textTopMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Milliseconds the progress bar waits after being reset to 0 before its animation starts.
     */
    private val ANIM_DELAY = 30L

    private val IMAGE_DEFAULT_RATIO = 1.42f

    companion object {
        private const val INIT_MODEL = "init_model"

        const val TAG = "MakeOrderCancelDialogV2"
    }

    /**
     * Clears the container first, so calling this again replaces the rows instead of stacking
     * duplicates; if popupData or its items is null, the container is left empty.
     */
    private fun addItemsToView() {

        view?.findViewById<LinearLayout>(R.id.popup_item_container)?.removeAllViews()

        popupData?.items?.forEach {
            val itemView = createPopupItemView(it)
            view?.findViewById<LinearLayout>(R.id.popup_item_container)?.addView(itemView)
        }
    }

    /**
     * Does nothing when data is null. Only the left and top margins are set, and the right and
     * bottom stay 0.
     */
    private fun addTextViewToGivenLayout(
        layout: LinearLayout,
        data: ZTextData?,
        topMargin: Int,
        leftMargin: Int,
        useNegativeTopPadding: Boolean
    ) {
        data?.run {
            val zTextViw = ZTextView(layout.context)
            zTextViw.setZTextData(this)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(leftMargin, topMargin, 0, 0)
            zTextViw.layoutParams = layoutParams

            // The negative top padding is used for the title in image rows, which pulls the text
            // upward; every other side gets the small femto padding.
            zTextViw.setPaddingFromResources(
                R.dimen.sushi_spacing_femto,
                if (useNegativeTopPadding) R.dimen.sushi_spacing_micro_negative else R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )

            layout.addView(zTextViw)
        }
    }

    /**
     * Builds the vertical title-and-subtitle column that sits to the right of the image, offset
     * from it by imageTextMargin; nothing is added when data is null.
     */
    private fun addViewWithImageToLayout(
        layout: LinearLayout,
        data: OrderPlacePopupItemData?
    ) {
        data?.run {
            val textVwLayout = LinearLayout(layout.context)
            textVwLayout.orientation = LinearLayout.VERTICAL
            textVwLayout.gravity = Gravity.CENTER_VERTICAL

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(imageTextMargin, 0, 0, 0)

            textVwLayout.layoutParams = layoutParams

            /*Title*/

            addTextViewToGivenLayout(
                textVwLayout,
                ZTextData.create(34, title, color = R.color.sushi_grey_900), 0, 0,
                true
            )

            /*Subtitle*/

            addTextViewToGivenLayout(
                textVwLayout,
                ZTextData.create(22, subtitle, color = R.color.sushi_grey_700), textTopMargin, 0,
                false
            )

            layout.addView(textVwLayout)
        }
    }

    /**
     * Returns a row that is not yet attached; addItemsToView adds it. The container is looked up
     * only for its context, and requireView throws if the fragment has no view.
     */
    private fun createPopupItemView(data: OrderPlacePopupItemData?): View {

        val container = requireView().findViewById<LinearLayout>(R.id.popup_item_container)

        //1. create the item container
        val horizontalOrientationContainer = LinearLayout(
            container.context
        )

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(defaultMargin, defaultMargin, defaultMargin, verticaltMargin)

        horizontalOrientationContainer.layoutParams = layoutParams

        // A null item, or one with no left image url, takes the text-only branch, which stacks the
        // title and subtitle vertically and centres them.
        if (data?.leftImage?.url == null) {
            /*Text Only*/
            horizontalOrientationContainer.orientation = LinearLayout.VERTICAL
            horizontalOrientationContainer.gravity = Gravity.CENTER

            /*Title*/
            addTextViewToGivenLayout(
                horizontalOrientationContainer,
                ZTextData.create(34, data?.title, color = R.color.sushi_grey_900),
                0, 0,
                false
            )

            /*Subtitle*/
            addTextViewToGivenLayout(
                horizontalOrientationContainer,
                ZTextData.create(22, data?.subtitle, color = R.color.sushi_grey_700),
                textTopMargin, 0,
                false
            )
        } else {
            /*Image with Text View*/

            //1. create a horizontal container
            horizontalOrientationContainer.orientation = LinearLayout.HORIZONTAL
            // With no subtitle text, the image and title are centred vertically; with a subtitle,
            // the row is aligned to the top.
            horizontalOrientationContainer.gravity =
                if (data?.subtitle?.text.isNullOrEmpty()) Gravity.CENTER else Gravity.TOP

            //2. create the left image
            val imageView = ZRoundedImageView(horizontalOrientationContainer.context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_XY
                setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_femto))
                this.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
            }.apply {
                // The loader gets the left image data together with IMAGE_DEFAULT_RATIO, while the
                // view's size stays fixed at imageWidth by imageHeight.
                setZImageOrHide(ZImageData.create(data?.leftImage), IMAGE_DEFAULT_RATIO)
            }

            horizontalOrientationContainer.addView(imageView)

            addViewWithImageToLayout(horizontalOrientationContainer, data)

        }

        return horizontalOrientationContainer
    }

    /**
     * The duration must be set before showProgressAnim, because the animation's length is read
     * from progressTime when the animation is built.
     */
    private fun setData(savedInstanceState: Bundle?) {

        val popDataIfPresent = popupData

        // For example, a displayDuration of 3 gives a 3-second fill, and a missing progress bar
        // gives 5.
        progressTime = popDataIfPresent?.progressBar?.displayDuration ?: DEFAULT_PROGESS_DURATION

        val titleView = view?.findViewById<ZTextView>(R.id.popup_title)

        titleView?.setMarkdownOrTextData(
            ZTextData.create(26, popupData?.header?.title, color = R.color.sushi_black)
        )

        addItemsToView()

        showProgressAnim()

        // Tracking runs after the animation has been scheduled, so it does not delay the start of
        // the bar.
        OrderTracking.trackOrderPlacePopup(popupData)

    }

    private fun setupCancelButton() {
        // f1DP serves as both the button's padding and its corner radius.
        view?.findViewById<ZButton>(R.id.cancel_dialog_cancel_button)?.run {
            setButtonDimension(2)
            val f1DP = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(f1DP, f1DP, f1DP, f1DP)
            setCornerRadius(f1DP)

            // The flag is set before the animation is cleared, so if the end listener fires, it
            // sees isCancelled and returns without running either callback.
            setOnClickListener {
                isCancelled = true
                this@MakeOrderCancelDialogV2.view?.findViewById<ProgressBar>(R.id.cancel_dialog_progress_view)?.run {
                    clearAnimation()
                }

                // Resets the bar to empty so no partial progress remains while the sheet closes.
                this@MakeOrderCancelDialogV2.view?.findViewById<ProgressBar>(R.id.cancel_dialog_progress_view)?.progress = 0

                AnalyticsTracker.trackEvent(
                    "MakeOrderCancelDialog",
                    "cancelled"
                )

                // The caller's cancel listener is notified before dismiss, while the fragment is
                // still attached.
                cancelTapTrackHelper?.onCancel()

                dismiss()
            }
        }
    }

    /**
     * Sets the progress title, then animates the bar from 0f to 1f over progressTime seconds with
     * accelerate-decelerate easing.
     */
    private fun showProgressAnim() {

        view?.findViewById<ZTextView>(R.id.sending_order_tv)?.setMarkdownOrTextData(
            ZTextData.create(23, popupData?.progressBar?.title, color = R.color.sushi_black)
        )

        //Set Animation
        val anim = ProgressBarAnimation(
            requireView().findViewById(R.id.cancel_dialog_progress_view),
            0f,
            1f
        )

        anim.duration = (progressTime.times(1000)).toLong()
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // A cancelled sheet has already dismissed itself from the click handler.
                if (isCancelled) {
                    return
                }

                // Network availability is checked only when the bar finishes, not when it starts.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    doOnAnimationEnd?.invoke()
                } else {
                    doOnNoNetwork?.invoke()
                }

                // The sheet closes after whichever callback ran, and also when both callbacks are
                // null.
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // The bar is reset to 0 right away, and the animation starts ANIM_DELAY ms later from a
        // posted runnable.
        view?.findViewById<ProgressBar>(R.id.cancel_dialog_progress_view)?.progress = 0
        view?.findViewById<ProgressBar>(R.id.cancel_dialog_progress_view)?.postDelayed({
            requireView().findViewById<ProgressBar>(R.id.cancel_dialog_progress_view)
                .startAnimation(anim)
        }, ANIM_DELAY)
    }

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; the fragment attaches the
        // returned view.
        return inflater.inflate(R.layout.layout_cart_make_order_bottom_sheet, container, false)
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is set up on the dialog before the cancel button, and both run before
        // setData.
        dialog.setupBottomSheetHeader(view)
        setupCancelButton()

        // Only the cancel button or the end of the animation closes the sheet (or a restore, below).
        isCancelable = false
        // Restored after its page was recreated, the sheet no longer holds its popup or callbacks,
        // so it closes at once and leaves the cart's place order to be tapped again.
        if (savedInstanceState != null && doOnAnimationEnd == null) return dismiss()
        // Content comes from popupData, which `with` set, so this is reached for a fresh sheet or
        // for a restored one that still holds its end callback.
        setData(savedInstanceState ?: arguments)
    }

    /**
     * Must be called before the sheet is shown. Otherwise popupData is null, no items are drawn,
     * the default duration is used and no end callback runs. These values live only in fields, so
     * a sheet restored without them closes.
     */
    fun with(
        popup: OrderPlacePopupData,
        doOnAnimationEnd: () -> Unit,
        doOnNoNetwork: (() -> Unit)? = null,
        cancelTapTrackHelper: CancelListener? = null
    ): MakeOrderCancelDialogV2 {
        // Returns the same instance so the caller can chain a show call.
        this.doOnAnimationEnd = doOnAnimationEnd
        this.doOnNoNetwork = doOnNoNetwork
        this.cancelTapTrackHelper = cancelTapTrackHelper
        // The popup is stored by reference; it is read when the view is created, not at this
        // point.
        this.popupData = popup
        return this
    }

    /**
     * Adds nothing to the base teardown; the posted start runnable and the animation listener are
     * not cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
