package app.consumer.android.qrscanner.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** After the expanded sheet faded out: hides it. */
class CollapseEndAction(private val activity: QrCaptureActivity) : Runnable {
    override fun run() {
        activity.getCachedView(R.id.expandedViewGroup)?.visibility = View.GONE
    }
}
