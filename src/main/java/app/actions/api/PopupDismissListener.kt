/*
 * Sends a page_dismiss analytics event with the popup data whenever the custom alert dialog it is
 * attached to is dismissed.
 */
package app.actions.api

import android.content.DialogInterface
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.data.CustomAlertPopupData
import app.tracking.analytics.AnalyticsTracker
import java.lang.ref.WeakReference

class PopupDismissListener(
    view: LottieAnimationView?,
    private val data: CustomAlertPopupData,
    reference: WeakReference<*>?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // This is the only work done on dismiss; the view and reference arguments are not kept.
        AnalyticsTracker.sendAnalyticsEvent(data, "page_dismiss")
    }
}
