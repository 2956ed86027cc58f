/*
 * Shows two kinds of offer UI: an offer snackbar placed in a FrameLayout, and a custom alert
 * dialog filled from CustomAlertPopupData. showAlertData maps an AlertData into
 * CustomAlertPopupData and hands it to showCustomAlert. showCustomAlert inflates the dialog layout
 * and binds text, button and image. It then shows the dialog and schedules the overlay animation
 * and an optional auto-dismiss on the main looper. The isPopupShowing flag is set when a dialog is
 * shown and is cleared by AutoDismissRunnable and ProUnlockCloseListener.
 */
package app.actions.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import app.menucart.callbacks.ItemClickListener
import app.menucart.callbacks.ItemViewHolder
import app.menucart.callbacks.SnackbarActionHandler
import app.snackbar.type1.OfferSnackbarType1View
import app.snackbar.type2.SnackbarSnippetDataType2View
import app.resources3.ResourceUtils
import app.ui.utils.AppUiHelpers
import app.ui.utils.setWindowBackgroundColor
import app.tracking.analytics.AnalyticsTracker
import app.utils.ActivityUtils
import java.lang.ref.WeakReference

/**
 * A single shared instance, so isPopupShowing is one value for the whole process.
 */
object PopupManager {

    /**
     * Set true after showCustomAlert shows a dialog; the close listener and the auto-dismiss
     * runnable reset it to false.
     */
    var isPopupShowing = false

    /**
     * Binds offer snackbar data into parent and picks the view type from the runtime class of
     * snackbarSnippetData. Any other type leaves snackbarView null, and parent is not changed.
     */
    fun showOfferSnackbar(
        context: Context,
        parent: FrameLayout,
        offerSnackbatData: OfferSnackBarData,
        actionHandler: SnackbarActionHandler?
    ) {
        var snackbarView: View? = null
        // Marks that the parent's first child was rebound, which skips the remove-and-add step at
        // the end.
        var reused = false
        when (val snackbarData = offerSnackbatData.snackbarSnippetData) {
            is SnackbarSnippetDataType2 -> {
                // The minimised state comes from the action handler, keyed by offer id. If there
                // is no id, no handler or no stored state, this stays null, and the margin check
                // below treats null as not minimised.
                snackbarData.showMinimisedView = offerSnackbatData.offerData?.id?.let { actionHandler?.getSnackbarState(it) }?.showMinimisedView
                // Only the first child is checked. If it is already the matching view type, it is
                // reused and flagged rather than recreated.
                val view = if (parent.childCount > 0
                    && parent.getChildAt(0) is SnackbarSnippetDataType2View) {
                    parent.getChildAt(0).also { reused = true }
                } else {
                    SnackbarSnippetDataType2View(context,
                        interaction = OfferSnackbarType2Listener(actionHandler, offerSnackbatData),
                        pageSource = SnackbarPageSource.SOURCE_MENU
                    )
                }

                // Layout params and margins are applied again on every call, including to a reused
                // view, because showMinimisedView is recomputed each time.
                snackbarView = view?.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Minimised snackbars get zero margins. The full view gets page-side spacing
                    // for three of its four margins and zero for the second argument.
                    if (snackbarData.showMinimisedView == true) {
                        setMarginsFromResources(
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0
                        )
                    } else {
                        setMarginsFromResources(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.dimen_0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                    }
                    (this as? SnackbarSnippetDataType2View)?.setData(snackbarData)
                }
            }

            is SnackbarSnippetDataType1 -> {
                // The offer tag is copied onto the snippet data before binding.
                snackbarData.tagData = offerSnackbatData.offerTag

                // This uses the same reuse rule as the type 2 branch: only a first child of the
                // matching class is rebound.
                val view = if (parent.childCount > 0
                    && parent.getChildAt(0) is OfferSnackbarType1View) {
                    parent.getChildAt(0).also { reused = true }
                } else {
                    OfferSnackbarType1View(context, interaction = OfferSnackbarType1Listener(
                        actionHandler,
                        offerSnackbatData
                    ))
                }

                snackbarView = view?.apply {
                    (this as? OfferSnackbarType1View)?.setData(snackbarData)
                }
            }
        }
        // Reuse the view if present in the parent view group and only new data is set for the snackbar
        if (snackbarView != null && !reused) {
            // A newly built view replaces everything the parent held, so the parent ends up with
            // exactly this one child.
            parent.removeAllViews()
            parent.addView(snackbarView)
        }
    }

    /**
     * Builds, shows and tracks the custom alert dialog. It returns without doing anything if the
     * activity has already been collected.
     */
    fun showCustomAlert(activityWeakReference: WeakReference<Activity?>,
                        alertPopupData: CustomAlertPopupData, overlayBackground: LottieAnimationView?) {
        val activity = activityWeakReference.get() ?: return
        // The overlay runnable is scheduled before the dialog is built and runs 200 ms later,
        // whatever state the dialog is in by then.
        Handler(Looper.getMainLooper()).postDelayed(LottieVisibilityRunnable(overlayBackground,
            alertPopupData, activityWeakReference), 200L)
        // Inflating with a null root means the layout's root layout params are not applied; the
        // dialog window sizes the view.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_pro_unlocked,
            null as ViewGroup?, false)
        val dialog = AlertDialog.Builder(activity, R.style.dialog_transparent_regular).apply {
            setView(dialogView)
        }.create().apply {
            // Colour 0 is fully transparent in Android's ARGB ints, so only the rounded background
            // set below on the item view shows.
            window?.let { setWindowBackgroundColor(0, it) }
        }

        with(dialogView) {

            // The click callback is ProUnlockCloseListener, which clears isPopupShowing and
            // dismisses this dialog.
            val viewHolder = ItemViewHolder(
                this,
                ProUnlockCloseListener(dialog, overlayBackground, alertPopupData, activityWeakReference)
            )

            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large)
            ViewUtils.setRoundedBackground(viewHolder.itemView, ResourceUtils.getColor(R.color.z_color_background), cornerRadius)

            // Popups whose id is "pro" get the loose spacing; every other id, including null, gets
            // the extra spacing. The chosen value is used for both top and bottom padding.
            val topPadding = if(alertPopupData.showingPopupId == "pro") {
                R.dimen.sushi_spacing_loose
            } else {
                R.dimen.sushi_spacing_extra
            }

            viewHolder.itemView?.setPaddingFromResources(bottom = topPadding, top = topPadding)

            viewHolder.itemView?.let {
                it.findViewById<ZTextView>(R.id.header)?.setTextData(
                    ZTextData.create(
                        25,
                        textData = alertPopupData.header,
                        textColorRes = R.color.sushi_grey_800
                    )
                )
            }

            // The title font type defaults to 38 when the data has none. showAlertData always sets
            // 39, so this default applies only to callers of showCustomAlert that leave it null.
            val titleTypeId = alertPopupData.defaultTitleFontType ?: 38
            dialogView.findViewById<ZTextView>(R.id.title)?.setTextData(
                ZTextData.create(
                    titleTypeId,
                    textData = alertPopupData.title,
                )
            )

            dialogView.findViewById<ZTextView>(R.id.subtitle)?.setTextData(
                ZTextData.create(
                    24,
                    textData = alertPopupData.subtitle,
                )
            )

            // Micro top padding is added only when the flag is exactly true; null counts as not
            // true here and in the checks below.
            if(alertPopupData.shouldAddCustomSubtitlePadding == true){
                dialogView.findViewById<ZTextView>(R.id.subtitle2)?.setPadding(
                    0,
                    dialogView.context.getPixelOffset(R.dimen.sushi_spacing_micro),
                    0,
                    0
                )
            }

            viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle2)?.setTextData(
                ZTextData.create(
                    13,
                    textData = alertPopupData.subtitle2
                )
            )

            // When the flag is not true, subtitle2 gets a resource-based top padding instead:
            // loose spacing for the "pro" popup and page-side spacing otherwise. When the flag is
            // true, the micro padding set above stays.
            if(alertPopupData.shouldAddCustomSubtitlePadding != true && alertPopupData.showingPopupId == "pro"){
                viewHolder.itemView?.findViewById<ZTextView>(R.id.subtitle2)
                    ?.setPaddingFromResources(top = R.dimen.sushi_spacing_loose)
            } else if (alertPopupData.shouldAddCustomSubtitlePadding != true) {
                viewHolder.itemView?.findViewById<ZTextView>(R.id.subtitle2)
                    ?.setPaddingFromResources(top = R.dimen.sushi_spacing_page_side)
            }

            // The result of findViewById is used without a null check, so the layout must contain
            // an actionButton of type ZButton.
            viewHolder.itemView.findViewById<ZButton>(R.id.actionButton).let {
                it.setButtonData(alertPopupData.actionButton)

                // Text buttons and buttons without a type get compact padding
                if (alertPopupData.actionButton?.type == "text" ||
                    alertPopupData.actionButton?.type == null) {
                    with(it) {
                        setPadding(
                            dialogView.context.getPixelOffset(R.dimen.sushi_spacing_macro),
                            dialogView.context.getPixelOffset(R.dimen.sushi_spacing_mini),
                            dialogView.context.getPixelOffset(R.dimen.sushi_spacing_macro),
                            dialogView.context.getPixelOffset(R.dimen.sushi_spacing_mini)
                        )
                    }
                }

                // The action button is the only view given a click listener here, built from the
                // holder that carries ProUnlockCloseListener.
                it.setOnClickListener(ItemClickListener(viewHolder))
            }

            // Falls back to the static image when the animation cannot be shown
            alertPopupData.imageData?.animationData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                viewHolder.itemView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
                viewHolder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility =
                    View.VISIBLE
                viewHolder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)
                    ?.setAnimationFromUrl(url)
                viewHolder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.playAnimation()
            } ?: run {
                // This runs only when there is no non-empty animation URL. Example: imageData with
                // a url but no animationData shows the rounded image and hides the Lottie view.
                // With neither, both views are hidden.
                val imageData = alertPopupData.imageData
                if (imageData != null && !imageData.url.isNullOrEmpty()) {
                    viewHolder.itemView.findViewById<ZRoundedImageView>(R.id.image)?.apply {
                        visibility = View.VISIBLE
                        loadZImageData(ZImageData.create(imageData))
                    }
                    dialogView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility =
                        View.GONE
                } else {
                    dialogView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
                    dialogView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.GONE
                }
            }
        }

        dialog.show()

        // The flag and the impression event are reached only after show has been called.
        isPopupShowing = true

        AnalyticsTracker.sendAnalyticsEvent(alertPopupData, "impression", alertPopupData.trackingHashMap)

        // This listener fires on every dismissal, including the auto-dismiss and close-button
        // paths, and only sends analytics.
        dialog.setOnDismissListener(
            PopupDismissListener(overlayBackground, alertPopupData, activityWeakReference)
        )

        // autoDismissTime is in seconds, so 5 becomes a 5000 ms delay. A value of zero or below
        // schedules nothing, and the dialog stays until it is closed.
        if (alertPopupData.autoDismissTime > 0) {
            Handler(Looper.getMainLooper())
                .postDelayed(
                    AutoDismissRunnable(dialog, overlayBackground, alertPopupData, activityWeakReference),
                    alertPopupData.autoDismissTime * 1000L
                )
        }
    }

    /**
     * Converts a generic AlertData into CustomAlertPopupData and passes it to showCustomAlert. It
     * shows nothing if the context is null or the activity is dead.
     */
    fun showAlertData(
        context: Context?,
        activity: Activity?,
        alertData: AlertData,
        overlayBackground: ZLottieAnimationView?
    ) {

        if (context == null || ActivityUtils.isActivityDead(activity)) return

        // Only a weak reference goes to the delayed runnables and listeners, so they do not keep
        // the activity reachable.
        val activityWeakReference = WeakReference(activity)

        val data = CustomAlertPopupData()
        alertData.let {
            data.apply {
                header = it.header
                title = it.title
                // The alert's message becomes the primary subtitle, and subtitle2 is copied as is.
                subtitle = it.message
                subtitle2 = it.subtitle2
                actionButton = it.positiveAction
                imageData = it.image
                defaultTitleFontType = 39
                // toInt truncates timeInSeconds. When it is absent, autoDismissTime keeps whatever
                // value the new CustomAlertPopupData starts with.
                it.autoDismissData?.timeInSeconds?.let { timeInSeconds ->
                    autoDismissTime = timeInSeconds.toInt()
                }
                overlayConfettiAnimation = it.overlayAnimation
                // The alert id becomes showingPopupId, which drives the "pro" padding choices in
                // showCustomAlert.
                showingPopupId = it.alertId
                extractAndSaveBaseTrackingData(it)
            }
        }

        showCustomAlert(activityWeakReference, data, overlayBackground)
    }
}
