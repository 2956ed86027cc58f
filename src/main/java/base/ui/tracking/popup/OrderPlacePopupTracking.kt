package base.ui.tracking.popup

import app.ordering.lib.core.analytics.AnalyticsTracker
import base.ordering.core.common.events.OrderTracking
import com.library.zomato.ordering.data.OrderPlacePopupData

/** The place-order countdown was shown, with its title. */
fun OrderTracking.trackOrderPlacePopup(popupData: OrderPlacePopupData?) {
    AnalyticsTracker.trackEvent("O2OrderPlacePopupShown", popupData?.header?.title?.text)
}
