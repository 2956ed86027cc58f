package app.client.main.routers

import android.net.Uri
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter

/** Opens the QR scanner for a signed-in user, passing the link's query and its "qr_data". */
class QrScanRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        router.startIntentStack(QrCaptureActivity.newIntent(router, uri.query, uri.getQueryParameter("qr_data")))
    }
}
