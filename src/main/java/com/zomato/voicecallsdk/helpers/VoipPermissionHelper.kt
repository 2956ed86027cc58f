/*
 * Checks and requests microphone and phone-state runtime permissions for an activity held through
 * a weak reference, and shows a rationale dialog before asking. The permission list is fixed once,
 * when the helper is built, from the activity's grant state at that moment.
 * markPermissionsRequested stores a true flag in shared preferences for each permission in that
 * list, and isPermanentlyDenied compares those flags with the system's rationale answer.
 * showPermissionDialog builds a non-cancelable dialog whose buttons report to a DialogListener.
 * For a denied state the primary button opens the app's settings page; otherwise it requests the
 * permissions with code 1001.
 */
package com.zomato.voicecallsdk.helpers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.voicecallsdk.R
import com.zomato.voicecallsdk.call.UserType
import app.resources3.ResourceUtils
import app.common.voice.listeners.SecondaryClickListener
import app.common.voice.listeners.PrimaryClickListener
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Holding the activity weakly keeps the helper from keeping it alive. Each method falls back to a
 * fixed answer or returns early once the activity is gone.
 */
class VoipPermissionHelper(@JvmField val weakActivity: WeakReference<Activity>) {

    /**
     * Bundles everything the rationale dialog shows, so the view-binding code in
     * showPermissionDialog reads from one object.
     */
    data class PermissionDialogData(
        val icon: IconData,
        val permissionMessage: ZTextData,
        val primaryButton: ButtonData,
        val secondaryButton: ButtonData,
        val userType: UserType,
    ) : Serializable

    @JvmField
    val PREFERENCES_NAME = "GENERIC_PREFERENCES"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface PermissionListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    /**
     * isDenied decides what the primary button does: send the user to system settings, or show the
     * runtime permission prompt again.
     */
    private class DialogListener(
        private val isDenied: Boolean,
        private val helper: VoipPermissionHelper,
        private val activity: Activity,
        private val onNegative: (() -> Unit)?,
    ) : PermissionListener {

        override fun onNegativeClick() {
            onNegative?.invoke()
        }

        override fun onPositiveClick() {
            if (isDenied) {
                val appSettingsIntent = Intent()
                appSettingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:<packageName>" URI so the settings screen opens this app's
                // details page, where the user can grant permissions by hand.
                val uri: Uri = Uri.fromParts(helper.PACKAGE_SCHEME, activity.packageName, null)
                appSettingsIntent.data = uri
                activity.startActivity(appSettingsIntent)
            } else {
                // The result goes to the activity's onRequestPermissionsResult under request code
                // 1001, so any handler there must match on that code.
                ActivityCompat.requestPermissions(
                    activity,
                    helper.permissions,
                    1001
                )
            }
        }

    }


    @JvmField
    val PACKAGE_SCHEME = "package"

    /**
     * This is evaluated only once, in the initializer, and never updates later. For example, on
     * API 30 with READ_PHONE_STATE not granted it holds only RECORD_AUDIO. If READ_PHONE_STATE is
     * already granted, or the activity was already gone, it holds both permissions.
     */
    @JvmField
    val permissions: Array<String> = if (weakActivity.get() != null) {
        val context = weakActivity.get()!!
        val isReadPhoneStateGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        val shouldCheckPhoneState = isReadPhoneStateGranted != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        if (shouldCheckPhoneState) {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
            )
        }
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
        )
    }

    /**
     * Returns false when the activity is gone. On API 23 and above only the microphone grant
     * counts, and the phone-state check is ignored.
     */
    fun areAllPermissionsGranted(): Boolean {
        val activity = weakActivity.get() ?: return false

        val audioPerm = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        val statePerm = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioPerm == PackageManager.PERMISSION_GRANTED
        } else {
            audioPerm == PackageManager.PERMISSION_GRANTED &&
                statePerm == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Returns true when the activity is gone. Each permission is checked in order, and the first
     * one whose stored flag equals its rationale flag ends the loop with false. For example, never
     * requested and no rationale means a first request, and requested with a rationale still shown
     * means one denial. The method returns true only if every permission differs, such as
     * requested but with no rationale left.
     */
    fun isPermanentlyDenied(): Boolean {
        val activity = weakActivity.get() ?: return true
        for (permission in permissions) {
            val hasBeenRequested = weakActivity.get()
                ?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                ?.getBoolean(permission, false) ?: false
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

            // Not permanent when the stored request flag matches the rationale state
            if (hasBeenRequested == shouldShowRationale) return false
        }
        return true
    }

    /**
     * Writes true under each permission name, in the same store and keys that isPermanentlyDenied
     * reads. apply() saves asynchronously. Nothing happens if the activity is gone.
     */
    fun markPermissionsRequested() {
        val sharedPref = weakActivity.get()
            ?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref?.edit()

        permissions.forEach { permission ->
            editor?.putBoolean(permission, true)
        }

        editor?.apply()
    }

    /**
     * A null userType falls back to CUSTOMER, and the method does nothing if the activity is gone.
     * isDenied selects both the message text and the primary button's label.
     */
    fun showPermissionDialog(isDenied: Boolean,userType:UserType?,onNegative: (() -> Unit)?) {
        val activity = weakActivity.get() ?: return
        val userType = userType ?: UserType.CUSTOMER
        val icon =
            IconData(
                _code = "E958",
                color = ColorData("white", null)
            )

        val message: String = if (isDenied) {
            activity.resources.getString(R.string.permission_mic_not_given_message_is_denied)
        } else {
            activity.resources.getString(R.string.permission_mic_not_given_message)
        }

        val messageText = ZTextData.Companion.create(
            type = 14,
            text = message,
            color = R.color.sushi_grey_900,
        )

        val secondaryButton = ButtonData().apply {
            text = activity.resources.getString(R.string.permission_dialog_secondary_button)
        }

        val primaryButton = ButtonData().apply {
            text = (
                if (isDenied)
                    activity.resources.getString(R.string.permission_dialog_primary_button_is_denied)
                else
                    activity.resources.getString(R.string.permission_dialog_primary_button)
            )
        }

        val dialogData =
            PermissionDialogData(
                icon = icon,
                permissionMessage = messageText,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                userType = userType,
            )

        val permissionListener = DialogListener(
            isDenied = isDenied,
            helper = this,
            activity = activity,
            onNegative = onNegative,
        )

        // The views are looked up in permission_reason_dialog after setContentView, so the ids
        // below must exist in that layout.
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.permission_reason_dialog)

        val iconView = dialog.findViewById<ZIconFontTextView>(R.id.permission_dialog_header_icon)
        val layout = dialog.findViewById<FrameLayout>(R.id.icon_layout)
        iconView.setTextSize(activity.resources.getDimension(R.dimen.sushi_corner_radius))
        iconView.setIconData(ZIconData.Companion.create(dialogData.icon))
        // The background of the header icon depends on the user type. Any type not listed falls
        // back to red, the same as CUSTOMER.
        val layoutColor = when (dialogData.userType) {
            UserType.CUSTOMER -> R.color.red_light
            UserType.RIDER -> R.color.blue_light
            UserType.WAITER -> R.color.green_light
            else -> R.color.red_light
        }
        layout.setBackgroundColor(ResourceUtils.getColor(layoutColor))
        dialog.findViewById<ZTextView>(R.id.message_box).setTextData(dialogData.permissionMessage)

        val secondaryZButton = dialog.findViewById<ZButton>(R.id.secondary_button)
        secondaryZButton.setButtonData(dialogData.secondaryButton)
        secondaryZButton.setOnClickListener(SecondaryClickListener(dialog, permissionListener))

        val primaryZButton = dialog.findViewById<ZButton>(R.id.primary_button)
        primaryZButton.setButtonData(dialogData.primaryButton)
        primaryZButton.setOnClickListener(PrimaryClickListener(dialog = dialog, permissionListener = permissionListener))

        // Back presses and taps outside the dialog don't close it, so only the two buttons can act
        // on it.
        dialog.setCancelable(false)
        dialog.show()

        // Adjust dialog width to 80%
        val displayMetrics = Resources.getSystem().displayMetrics
        // The width comes from the system display metrics: on a screen 1080 pixels wide the dialog
        // gets 864 pixels, and its height wraps the content. The layout is set after show(), once
        // the window exists.
        val display = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        dialog.window?.setLayout((0.8f * display.width()).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent decor view leaves only the inflated layout's own background visible around
        // the content.
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

    }

}
