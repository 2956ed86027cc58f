/*
 * Drives a phone-number change under Robolectric against a stub API. The profile's edit button
 * leads to the edit page, whose submit starts the number step for a result; that step posts the
 * number to user_mobile/initiate and starts the OTP step. Fake SMS Retriever broadcasts then feed
 * messages to the OTP step, and only the one with a six-digit code leads to a user_mobile/verify
 * post. Results are handed back by hand, step by step, so the edit page's next number change can
 * show the kept country.
 */
package com.application.zomato.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * Changing the phone number from edit profile (its verification type 2): the number step asks the
 * server for a code (user_mobile/initiate) and opens the OTP step, and the OTP in the SMS the app's
 * receiver picks up verifies the number with the server.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneOtpVerificationTest {

    /**
     * Answers API calls from files under stubs/api, and its request log is what the asserts below
     * read.
     */
    private val server = ApiStubServer(File("stubs/api"))
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun numberStepOpensOtpStepAndTheSmsOtpVerifiesTheNumber() {
        // The own profile's "Edit", then the edit page's phone action.
        val profile = SignedInStart.open("zomato://u/42", UserProfileActivity::class.java)
        // The profile fills in from the server, so the name is awaited before the edit button is
        // tapped.
        waitFor { SignedInStart.find(profile.window.decorView, "Asha Verma") != null }
        profile.findViewById<android.view.View>(com.application.zomato.R.id.user_profile_edit).performClick()
        // Robolectric records started activities rather than running them, so the edit page is
        // built from the intent the profile started.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, SignedInStart.started(EditProfileActivity::class.java)).setup().get()
        edit.binding.submitButton.performClick()
        // The number step is started for a result, and this intent is kept for handing that result
        // back at the end.
        val phoneIntent = shadowOf(edit).nextStartedActivityForResult!!.intent
        assertEquals(PhoneVerificationActivity::class.java.name, phoneIntent.component!!.className)
        assertEquals(2, phoneIntent.getIntExtra("VERIFICATION_TYPE_KEY", 0))
        val phonePage = Robolectric.buildActivity(PhoneVerificationActivity::class.java, phoneIntent).setup().get()
        // The page's toolbar says what the step is for; the country code stands clear of the edge.
        assertEquals("Use a different number", phonePage.getZToolBar()!!.titleString.toString())
        assertTrue(phonePage.getZToolBar()!!.isShown)
        // Without the measure and layout pass below, the window has no positions, and the code's x
        // offset would read 0 whatever its padding.
        val code = SignedInStart.find(phonePage.window.decorView, "+44")!!
        layOut(phonePage)
        assertTrue(IntArray(2).also { code.getLocationInWindow(it) }[0] > 0)
        phonePage.findViewById<EditText>(com.application.zomato.R.id.phone_number).setText("9876543210")
        phonePage.findViewById<android.view.ViewGroup>(com.application.zomato.R.id.container).let { findButton(it) }!!.performClick()
        // The number step asks the server to send the code, then opens the OTP step.
        waitFor { server.requests.any { it.path!!.startsWith("/v2/user_mobile/initiate") } }
        // If the call is missing, trail() lists every request, the latest toast and the crash log
        // trail, to show where the flow stopped.
        val initiate = server.requests.firstOrNull { it.path!!.startsWith("/v2/user_mobile/initiate") }
        assertNotNull(trail(), initiate)
        assertTrue(initiate!!.body.readUtf8().contains("phone=9876543210"))
        var otpIntent: Intent? = null
        waitFor { SignedInStart.started(OTPVerificationActivity::class.java)?.also { otpIntent = it } != null }
        assertNotNull(otpIntent)

        val otpController = Robolectric.buildActivity(OTPVerificationActivity::class.java, otpIntent).setup()
        val otpPage = otpController.get()
        assertNotNull(SignedInStart.find(otpPage.window.decorView, "Enter the verification code sent to +44-9876543210"))
        assertTrue(otpPage.getZToolBar()!!.isShown)
        // A code was sent, so "Resend" counts down to its next try.
        val resend = (otpPage.supportFragmentManager.findFragmentByTag("OTPVerificationFragment") as OTPVerificationFragment).binding.resendButton
        assertTrue(resend.text.toString(), resend.text.startsWith("Resend OTP via SMS in"))
        // A message without a six-digit code fills nothing and verifies nothing.
        smsRetrieved("Your order is on its way")
        // This condition never holds, so the wait never ends early, and the check below runs only
        // after the first message has had the wait's full span to act.
        waitFor { false }
        assertTrue(server.requests.none { it.path!!.startsWith("/v2/user_mobile/verify") })

        // The code 482913 follows the "<#>" prefix, and the OTP step is expected to read it, post
        // it and finish.
        smsRetrieved("<#> 482913 is your OTP. Do not share it. FA+9qCX9VSu")
        waitFor { otpPage.isFinishing }
        val verify = server.requests.firstOrNull { it.path!!.startsWith("/v2/user_mobile/verify") }
        assertNotNull(trail(), verify)
        val form = verify!!.body.readUtf8()
        assertTrue(form, form.contains("code=482913"))
        assertTrue(form, form.contains("phone=9876543210"))
        assertTrue(otpPage.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(otpPage).resultCode)
        assertEquals("+44", shadowOf(otpPage).resultIntent.getStringExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY"))

        // The answer goes back through the number step to the edit page; changing the number again
        // keeps the user's country.
        shadowOf(phonePage).receiveResult(otpIntent!!, Activity.RESULT_OK, shadowOf(otpPage).resultIntent)
        // The number step's own result was set when it got the OTP step's answer on the line
        // above, and it goes to the edit page under the intent that started it, in that order.
        shadowOf(edit).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phonePage).resultIntent)
        edit.binding.submitButton.performClick()
        // Submit again starts a fresh number step, and its extras show which country the edit page
        // kept from the verified result.
        val again = shadowOf(edit).nextStartedActivityForResult!!.intent
        assertEquals(215, again.getIntExtra("COUNTRY_ID_BUNDLE_KEY", 0))
        assertEquals("+44", again.getStringExtra("COUNTRY_CODE_BUNDLE_KEY"))
    }

    /**
     * Measures the decor view at exactly the display's width and height and lays it out from the
     * origin, so views get real positions.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        val m = activity.resources.displayMetrics
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(m.widthPixels, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(m.heightPixels, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, m.widthPixels, m.heightPixels)
    }

    /**
     * Builds the failure text for the asserts: one "METHOD path" line per recorded request, then
     * the latest toast ("null" when there is none), then the crash logger's trail.
     */
    private fun trail() = server.requests.joinToString("\n") { it.method + " " + it.path } +
        "\n" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\n" + com.zomato.commons.logging.ZCrashLogger.getTrail().joinToString("\n")

    /**
     * Sends the broadcast the SMS Retriever API uses for a received message, with a SUCCESS
     * status, then runs the main looper so the app's receiver has handled it before this returns.
     */
    private fun smsRetrieved(message: String) {
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth-first and returns the first Button found, or null when the tree has none.
     */
    private fun findButton(view: android.view.View): Button? {
        if (view is Button) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i))?.let { return it }
        return null
    }
}
