package app.consumer.android.qrscanner.view

import androidx.lifecycle.Observer
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** Moves the scanner's sheet to the state the view model reports ("progress" or "collapsed"). */
class StatusObserver(private val activity: QrCaptureActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value == "progress") QrCaptureActivity.showProgress(activity) else QrCaptureActivity.showCollapsedState(activity)
    }
}
