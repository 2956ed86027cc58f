package app.consumer.android.qrscanner.view

import androidx.lifecycle.Observer
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** Shows the sheet's progress while a code is sent, and the collapsed sheet after. */
class ProgressObserver(private val activity: QrCaptureActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) QrCaptureActivity.showProgress(activity) else QrCaptureActivity.showCollapsedState(activity)
    }
}
