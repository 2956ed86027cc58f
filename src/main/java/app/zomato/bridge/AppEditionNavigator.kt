package app.zomato.bridge

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.features.editions.EditionRouter
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.location.EditionLocationCallbacks
import app.resources3.PrefsHelper
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.Serializable

/**
 * The app's side of the card product's router ([EditionDeeplinkRouter.EditionNavigator]): the app
 * navigator [AppNavigationImpl] implements the router's host interface through this object.
 * Card screens open from edition links through the card product's own routing table, other links
 * and actions through the app's action handling; phone checks run on the app's OTP screen.
 */
class AppEditionNavigator(contextApp: Context) : EditionDeeplinkRouter.EditionNavigator {
    private val appContext: Context = contextApp.applicationContext

    /** The request code of the phone check started last and not yet cleared; 0 when none. */
    private var pendingRequestCode = 0

    /** The screen kept under the card flows: the app's home, reused when it already runs. */
    override fun buildEditionIntent(context: Context): Intent? =
        Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** Shows [fragment] over the screen's content, tagged with the string [stringId] names. */
    override fun addFragmentToContainer(context: Context, fragment: Fragment, stringId: Int) {
        val activity = context as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, activity.getString(stringId))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** The card product is offered to signed-in users only. */
    override fun isEditionUser(): Boolean = PrefsHelper.getUid() > 0

    override fun getPendingRequestCode(): Int = pendingRequestCode

    override fun getContext(): Context = appContext

    /** A result intent the app's OTP screen sends back counts as OK when it carries a response. */
    override fun getResultCodeFor(intent: Intent): Int =
        if (intent.hasExtra("OTP_VERIFIED_RESPONSE") || intent.hasExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY")) {
            Activity.RESULT_OK
        } else {
            Activity.RESULT_CANCELED
        }

    /**
     * A deeplink to a card page opens through the card product's routing table (its flow screens
     * with the home beneath); other actions go to the app's action handling. [isSubCall] marks
     * one action of a series: a page dismissal in a series leaves the screen to the rest.
     */
    override fun handleAction(activity: Activity, actionItemData: ActionItemData, isSubCall: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        val url = (actionItemData.actionData as? DeeplinkActionData)?.url
        if (actionItemData.actionType == "deeplink" && url != null) {
            val uri = Uri.parse(url)
            if (uri.host == "edition") {
                val intents = EditionRouter.getIntent(activity, uri)
                if (intents != null) {
                    try {
                        activity.startActivities(intents)
                    } catch (e: ActivityNotFoundException) {
                        ZCrashLogger.logException(e)
                    }
                }
                return
            }
        }
        if (isSubCall && actionItemData.actionType == "dismiss_page") return
        q8.b0.a.handleAction(activity, actionItemData, null)
    }

    /** The card's location step: the device's last known place, or the reason there is none. */
    override fun showBottomSheet(activity: Activity, callbacks: EditionLocationCallbacks) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
        val location = try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        if (location != null) {
            callbacks.onLocationSelected(location)
        } else {
            callbacks.onErrorMessage(activity.getString(com.application.zomato.R.string.something_wrong))
        }
    }

    /**
     * Opens the app's OTP screen for a card check; its result comes back to [activity] under
     * [requestCode]. [flow] names the check as the OTP screen's page names do (card activation
     * when none is given); only the serializable [extras] travel with the request.
     */
    override fun startPhoneVerification(
        activity: Activity,
        requestCode: Int,
        mobileNumber: String,
        requestId: Int,
        countryId: Int,
        countryIsdCode: String,
        otpLength: Int,
        flow: String?,
        otpReferenceNumber: String,
        titleText: String?,
        pageTitleText: String?,
        extras: HashMap<String, Any?>?,
        showSkip: Boolean
    ) {
        val verificationType = (5..8).firstOrNull { PhoneVerificationActivity.getPageName(it) == flow } ?: 5
        val payload = extras?.let { map ->
            HashMap<String, Any>().apply { map.forEach { (k, v) -> if (v is Serializable) put(k, v) } }
        }
        val intent = OTPVerificationActivity.createIntent(
            activity,
            mobileNumber,
            requestId,
            countryId,
            countryIsdCode,
            verificationType,
            null,
            otpReferenceNumber,
            titleText,
            pageTitleText,
            payload,
            mobileNumber.isEmpty()
        )
        pendingRequestCode = requestCode
        activity.startActivityForResult(intent, requestCode)
    }

    /** The server's alert with its buttons; a tap closes it and reports the button. */
    override fun showAlertDialog(context: Context, data: EditionAlertDialogData, onActionClicked: (ButtonData) -> Unit) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val builder = AlertDialog.Builder(context)
            .setTitle(data.title?.text)
            .setMessage(data.message?.text)
            .setCancelable(data.isCancellable ?: true)
        data.positiveButton?.let { button ->
            builder.setPositiveButton(button.text) { dialog, _ ->
                dialog.dismiss()
                onActionClicked(button)
            }
        }
        data.negativeButton?.let { button ->
            builder.setNegativeButton(button.text) { dialog, _ ->
                dialog.dismiss()
                onActionClicked(button)
            }
        }
        builder.show()
    }

    override fun openWebUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
        }
    }

    /** Forgets the card session the host holds: the phone check waiting for its result. */
    override fun clearSession() {
        pendingRequestCode = 0
    }
}
