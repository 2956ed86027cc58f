package app.consumer.android.qrscanner.view

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** A refused code: shows its message (or a generic one) and returns to scanning. */
class ErrorObserver(private val activity: QrCaptureActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, if (value.isBlank()) activity.getString(R.string.qr_scan_error) else value, Toast.LENGTH_SHORT).show()
        QrCaptureActivity.showCollapsedState(activity)
    }
}
