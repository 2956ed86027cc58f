/*
 * Runtime-permission helpers: a live fine-location check, a custom explanation dialog for
 * location, and a call-permission request. showLocationPermissionDialog reads a stored denial flag
 * from GENERIC_PREFERENCES and compares it with the system rationale state. That comparison
 * decides whether the primary button opens the app's settings page or asks the system for the
 * permission. It then builds a PermissionDialogData with matching text and hands it to
 * showPermissionDialog, which fills the layout and routes button taps to a PermissionInteraction.
 * Analytics events are logged when the dialog is shown and on each button tap.
 */
package com.zomato.chatsdk.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.R
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import java.io.Serializable
import lib.base.android.commons.resources.AppContextHolder
import chat.support.analytics.ChatErrorReporter

object PermissionUtils {

    /**
     * Re-checked on every read against the ChatSdk application context, so it reflects grants made
     * since the last read.
     */
    val isFineLocationGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            ChatSdk.getApplicationContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Content of the custom dialog: the header icon, the message text and the two button labels.
     * Being Serializable, it can be stored in a Bundle.
     */
    data class PermissionDialogData(
        val icon: IconData,
        val permissionMessage: ZTextData,
        val primaryButton: ButtonData,
        val secondaryButton: ButtonData,
    ) : Serializable

    /**
     * Callbacks that run after the dialog has been dismissed. onPrimaryButtonClick receives
     * whether the primary button was the settings variant.
     */
    interface PermissionInteraction {
        fun onPrimaryButtonClick(isSettingsButton: Boolean)
        fun onSecondaryButtonClick()
    }

    /**
     * Traced: flag false with rationale false gives false. Flag true with rationale false gives
     * true, and flag true with rationale true gives false. Flag false with rationale true also
     * gives true.
     */
    fun isPermissionPermanentlyDenied(
        fragment: Fragment,
        permission: String
    ): Boolean {
        // The flag is stored under the permission name itself. It defaults to false when the
        // fragment has no context or nothing was saved.
        val isPreviousDenied: Boolean = fragment.context?.getSharedPreferences(
            "GENERIC_PREFERENCES",
            Context.MODE_PRIVATE
        )?.getBoolean(permission, false) ?: false
        // The stored denial flag disagreeing with the rationale state means the system dialog won't show
        return isPreviousDenied != fragment.shouldShowRequestPermissionRationale(permission)
    }

    fun showLocationPermissionDialog(
        activity: Activity,
        interaction: PermissionInteraction?
    ) {
        // Same preferences file and key as isPermissionPermanentlyDenied uses for fine location.
        val previousIsPermissionPermanentlyDenied = activity.getSharedPreferences(
            "GENERIC_PREFERENCES",
            Context.MODE_PRIVATE
        )?.getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false) ?: false
        // This value is the live system rationale state, not a stored value.
        val currentIsPermissionPermanentlyDenied = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Same inequality as in isPermissionPermanentlyDenied. True selects the settings wording
        // and makes the primary tap open app settings instead of requesting the permission.
        val isSettingsButton = previousIsPermissionPermanentlyDenied != currentIsPermissionPermanentlyDenied
        // Logged before the dialog is built, so it records every attempt to show it.
        ChatErrorReporter.logEvent(
            eventName = "LOCATION_CUSTOM_DIALOG_SHOWN",
            eventData = mapOf("VAR_IS_SETTINGS_BUTTON" to isSettingsButton.toString())
        )
        showPermissionDialog(
            context = activity,
            data = PermissionDialogData(
                icon = IconData(
                    _code = "E92B",
                    color = ColorData("white", null)
                ),
                permissionMessage = ZTextData.create(
                    type = 14,
                    text = if (isSettingsButton) {
                        // Settings variant of the message; the else branch holds the wording used
                        // when the permission can still be requested.
                        AppContextHolder.context.resources.getString(R.string.permission_location_not_given_message_is_denied)
                    } else {
                        AppContextHolder.context.resources.getString(R.string.permission_location_not_given_message)
                    },
                    color = com.zomato.chatsdk.chatuikit.R.color.sushi_grey_900
                ),
                primaryButton = ButtonData().apply {
                    text = if (isSettingsButton) {
                        AppContextHolder.context.resources.getString(R.string.permission_dialog_primary_button_is_denied)
                    } else {
                        AppContextHolder.context.resources.getString(R.string.permission_dialog_primary_button)
                    }
                },
                secondaryButton = ButtonData().apply {
                    text = AppContextHolder.context.resources.getString(R.string.permission_dialog_secondary_button)
                }),
            isSettingsButton = isSettingsButton,
            interaction = object : PermissionInteraction {
                // Wraps the caller's interaction: it performs the platform action first, then
                // forwards the tap and logs it.
                override fun onPrimaryButtonClick(isSettingsButton: Boolean) {
                    if (isSettingsButton) {
                        // Starting an activity from a finishing or destroyed Activity is skipped,
                        // but the caller is still notified below.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.startActivity(Intent().also {
                                it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A package URI holding this app's package name points the details
                                // screen at this app.
                                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                                it.data = uri
                            })
                        }
                    } else {
                        // Request code 1; the outcome arrives in the activity's permission-result
                        // callback with that code.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            1
                        )
                    }
                    // Called in both branches, including when the settings screen was not opened.
                    interaction?.onPrimaryButtonClick(isSettingsButton)
                    ChatErrorReporter.logEvent(
                        eventName = "LOCATION_PERMISSION_DIALOG_PRIMARY_BUTTON_CLICKED",
                        eventData = mapOf("VAR_IS_SETTINGS_BUTTON" to isSettingsButton.toString())
                    )
                }

                override fun onSecondaryButtonClick() {
                    ChatErrorReporter.logEvent(
                        eventName = "LOCATION_PERMISSION_DIALOG_SECONDARY_BUTTON_CLICKED",
                    )
                    // Here the event is logged before forwarding, the reverse of the order in the
                    // primary path.
                    interaction?.onSecondaryButtonClick()
                }
            }
        )
    }

    /**
     * Shows nothing and fires no callback when data is null.
     */
    fun showPermissionDialog(context: Context, data: PermissionDialogData?, isSettingsButton : Boolean, interaction: PermissionInteraction) {
        if (data != null) {
            Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The layout must contain the icon, message and both button ids looked up below.
                setContentView(R.layout.permission_reason_dialog)

                findViewById<ZIconFontTextView>(R.id.permission_dialog_header_icon).apply {
                    // getDimension returns the corner-radius dimension in pixels, and that value
                    // is used as the icon's text size.
                    textSize = context.resources.getDimension(R.dimen.sushi_corner_radius)
                    setIconData(ZIconData.create(data.icon))
                }

                findViewById<ZTextView>(R.id.message_box).apply {
                    setTextData(data.permissionMessage)
                }

                findViewById<ZButton>(R.id.secondary_button).apply {
                    setButtonData(data.secondaryButton)
                    setOnClickListener {
                        // Dismissing first means any screen or dialog the callback opens appears
                        // with this one already closed.
                        dismiss()
                        interaction.onSecondaryButtonClick()
                    }
                }

                findViewById<ZButton>(R.id.primary_button).apply {
                    setButtonData(data.primaryButton)

                    setOnClickListener {
                        dismiss()
                        interaction.onPrimaryButtonClick(isSettingsButton)
                    }
                }

                // Not cancelable, so back presses and outside taps don't close it and only the two
                // buttons do.
                setCancelable(false)
                show()

                // Applied after show(), once the window exists. It copies the current attributes
                // and changes only the width, set to 80% of the screen width, e.g. 1080 px gives
                // 864.
                window?.attributes = WindowManager.LayoutParams().apply {
                    copyFrom(window?.attributes)
                    width = (context.getScreenWidth() * 0.8).toInt()
                }
                // The transparent decor background lets the layout's own background show instead
                // of the default dialog frame.
                window?.decorView?.setBackgroundResource(android.R.color.transparent)
            }

        }
    }

    /**
     * True when the app may place phone calls. Otherwise asks for the call permission (request
     * code [CALL_PERMISSION_REQUEST_CODE]) and returns false; the caller retries once granted.
     */
    @JvmStatic
    fun checkCallPermission(activity: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUEST_CODE)
        return false
    }

    /**
     * Differs from the location request code 1, so a result handler can tell the two requests
     * apart.
     */
    const val CALL_PERMISSION_REQUEST_CODE = 3
}
