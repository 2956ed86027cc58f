package app.consumer.android.qrscanner.view

import androidx.lifecycle.Observer
import app.utils.ActivityUtils
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** An accepted code: opens the deeplink it gave and closes the scanner. */
class EventObserver(private val activity: QrCaptureActivity) : Observer<String> {
    override fun onChanged(value: String) {
        ActivityUtils.openDeeplink(activity, value, null)
        activity.finish()
    }
}
