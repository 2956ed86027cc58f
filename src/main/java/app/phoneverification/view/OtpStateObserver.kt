/*
 * Maps OTPVerificationViewModel events to UI work on the OTP fragment and ignores any value that
 * is not an Event. That work covers focusing and clearing the code field, hiding the keyboard,
 * toast fade and shake animations, and finishing the host activity with a result. The three result
 * events each hide the keyboard, fill an Intent and call setResult before finish.
 * VerificationResult and CustomVerificationResult also unregister the fragment's smsReceiver from
 * LocalBroadcastManager first.
 */
package app.phoneverification.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.animation.CycleInterpolator
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.animation.FadeOutListener
import app.animation.ToastShakeListener
import app.resources3.KeyboardPaddingHelper
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.zomato.commons.logging.ZCrashLogger

class OtpStateObserver(val fragment: OTPVerificationFragment) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        if (event is OTPVerificationViewModel.Event) {
            when (event) {
                // Returns focus to the code field so the user can type again.
                OTPVerificationViewModel.Event.Reset -> fragment.binding.otpEditText.requestFocus()
                OTPVerificationViewModel.Event.Loading -> {
                    fragment.binding.otpEditText.setText("")

                }
                // Hides the keyboard before leaving the screen through back navigation.
                OTPVerificationViewModel.Event.Hidden -> {
                    val context = fragment.context
                    KeyboardPaddingHelper.hideSoftInput(context, fragment.binding.otpEditText)
                    fragment.activity?.onBackPressed()
                }
                // Hides the keyboard only; the screen stays open.
                OTPVerificationViewModel.Event.Dismissed -> {
                    val context = fragment.context
                    KeyboardPaddingHelper.hideSoftInput(context, fragment.binding.otpEditText)
                }
                OTPVerificationViewModel.Event.ClearToast -> {
                    val tvToastMessage = fragment.binding.tvToastMessage
                    val listener = NoOpListener
                    // Fades the toast to alpha 0 over 200 ms; passing NoOpListener attaches no
                    // extra action to the end of the fade.
                    tvToastMessage.animate().alpha(0f).setDuration(200).setListener(FadeOutListener(listener))
                }
                is OTPVerificationViewModel.Event.VerificationResult -> {
                    val result = event.result
                    val activity = fragment.activity
                    // Unregistering here stops the fragment's smsReceiver from getting further
                    // local broadcasts once the screen is finishing.
                    val bm = LocalBroadcastManager.getInstance(activity?.applicationContext!!)
                    bm.unregisterReceiver(fragment.smsReceiver)
                    val context = fragment.context
                    KeyboardPaddingHelper.hideSoftInput(context, fragment.binding.otpEditText)

                    val output = Intent()
                    // A comma-joined result is split into parts. For example, "5550100,2,+1,tok"
                    // puts phone "5550100", country id 2, country code "+1" and access token
                    // "tok". With exactly three parts no token is added, and with fewer than three
                    // parts no extra is added at all.
                    if (result != null && result.contains(",")) {
                        val resultArray = result.split(",")
                        if (resultArray.size > 2) {
                            output.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", resultArray[0])
                            output.putExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", resultArray[1].toInt())
                            output.putExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY", resultArray[2])
                            if (resultArray.size > 3) {
                                output.putExtra("OTP_VERIFIED_ACCESS_TOKEN", resultArray[3])
                            }
                        }
                    } else {
                        // A null result, or one without a comma, is stored whole as the phone
                        // extra.
                        output.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", result)
                    }
                    fragment.activity?.setResult(Activity.RESULT_OK, output)
                    fragment.activity?.finish()
                }
                is OTPVerificationViewModel.Event.RawResponseResult -> {
                    val result = event.result

                    KeyboardPaddingHelper.hideSoftInput(fragment.context, fragment.binding.otpEditText)

                    val output = Intent()
                    var jsonString: String? = null
                    // If toString throws an AssertionError, it is logged and jsonString stays
                    // null. The activity then finishes with RESULT_CANCELED and no response extra.
                    try {
                        jsonString = result.toString()
                    } catch (ae: AssertionError) {
                        ZCrashLogger.logException(ae)
                    }
                    if (jsonString != null) {
                        output.putExtra("OTP_VERIFIED_RESPONSE", jsonString)
                    }

                    fragment.activity?.setResult(if (jsonString == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                        output)
                    fragment.activity?.finish()
                }
                is OTPVerificationViewModel.Event.CustomVerificationResult -> {
                    // The event does nothing unless the login check is true, so the activity keeps
                    // running in other flows.
                    if (with(OTPVerificationFragment) { fragment.isLoginVerification() }){
                        val result = event.result
                        val activity = fragment.activity
                        val bm = LocalBroadcastManager.getInstance(activity?.applicationContext!!)
                        bm.unregisterReceiver(fragment.smsReceiver)
                        val context = fragment.context
                        KeyboardPaddingHelper.hideSoftInput(context, fragment.binding.otpEditText)

                        val output = Intent()
                        // Uses the same key as the raw response path, so the caller reads either
                        // result from OTP_VERIFIED_RESPONSE.
                        output.putExtra("OTP_VERIFIED_RESPONSE", result)
                        fragment.activity?.setResult(Activity.RESULT_OK, output)
                        fragment.activity?.finish()
                    }
                }
                is OTPVerificationViewModel.Event.ToastMessageEvent -> {
                    val isError: Boolean = event.isError
                    val toast = fragment.binding.tvToastMessage
                    // Resets the toast's x to the fragment's stored position on each event, before
                    // any animation runs.
                    toast.x = fragment.toastXPosition.toFloat()
                    if (isError) {
                        // shake the toast horizontally in red, then restore its color
                        val toastView = fragment.binding.tvToastMessage
                        val origColor = toastView.getCurrentTextColor()
                        toastView.setTextColor(Color.RED)
                        // With a single target value, the animation starts from the current offset
                        // toward -16. CycleInterpolator(2f) turns this into two sine cycles over
                        // 400 ms, swinging about 16 px each way and ending back at the starting
                        // offset.
                        ObjectAnimator.ofFloat(toastView, "translationX", -16f).apply {
                            duration = 400
                            interpolator = CycleInterpolator(2f)
                            addListener(ToastShakeListener(false, toastView, origColor))
                            start()
                        }
                    }

                    val tvToastMessage = fragment.binding.tvToastMessage
                    // Every toast, error or not, fades in from alpha 0 to 1 over 200 ms.
                    tvToastMessage.alpha = 0f
                    tvToastMessage.animate().alpha(1f).setDuration(200)
                }
            }
        }
    }
}
