package app.consumer.android.qrscanner.view

import android.view.View
import android.view.ViewTreeObserver
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity

/**
 * Before the first frame: lays the camera preview over the screen above the bottom sheet, then
 * stops listening.
 */
class ContentPreDrawListener(private val activity: QrCaptureActivity, private val contentView: View) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        contentView.viewTreeObserver.removeOnPreDrawListener(this)
        val sheet = activity.getCachedView(R.id.bottomSheetContainer) ?: return true
        val preview = activity.getCachedView(R.id.preview) ?: return true
        val params = preview.layoutParams
        if (params != null && sheet.height > 0) {
            params.height = contentView.height - sheet.height
            preview.layoutParams = params
        }
        return true
    }
}
