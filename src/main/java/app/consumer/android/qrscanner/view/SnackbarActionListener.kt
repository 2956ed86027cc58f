package app.consumer.android.qrscanner.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** The camera-permission snackbar's action: opens the app's settings page to grant it. */
class SnackbarActionListener(private val activity: QrCaptureActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
