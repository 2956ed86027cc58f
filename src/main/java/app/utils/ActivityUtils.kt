package app.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.zomato.commons.logging.ZCrashLogger

/** Checks on activities before UI work is started from them. */
object ActivityUtils {
    /** Lets a page that colours its own status bar draw the system bar backgrounds. */
    fun setup(activity: Activity) {
        activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** True when there is no activity or it has been destroyed. */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    /**
     * Opens the app's own screen for a deeplink (the app's link router resolves it); extras go with
     * the intent. A link no screen handles is logged and dropped.
     */
    @JvmStatic
    fun openDeeplink(context: Context, link: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
        }
    }

    /** Opens the phone's dialer with the number filled in; extras go with the intent. */
    @JvmStatic
    fun openPhone(context: Context, number: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
        }
    }

    /** True when there is no activity, or it is finishing or destroyed (the opposite of isActivityValid). */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = !isActivityValid(activity)

    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity?): Boolean = !isActivityValid(activity)

    /** True when there is no activity or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityDead(activity: Activity?): Boolean = !isActivityValid(activity)

    /** Offers the back press to the screen the host holds; true when that screen consumed it. */
    @JvmStatic
    fun handleBackPress(host: app.base.ui.screen.activity.SearchTabsHost): Boolean =
        host.getSearchTabsCallback()?.handleBackPress() ?: false

    /** Puts [text] on the clipboard and shows [toastText]. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastText: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.orEmpty()))
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
    }

    /** Shows [message] in an alert with one [buttonText] button that closes it; no live activity shows nothing. */
    @JvmStatic
    fun showAlert(activity: Activity?, message: String?, buttonText: String?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(buttonText, null).show()
    }

    /** Tells the user there is no network connection. */
    @JvmStatic
    fun showNoNetworkMessage(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, activity.getString(com.application.zomato.R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show()
    }
}
