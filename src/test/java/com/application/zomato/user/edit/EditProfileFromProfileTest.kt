/*
 * Reaches the edit-profile activity from the own profile page. It checks the form's loaded fields,
 * the name-length check, and the posted change with its result code. It also checks the phone,
 * email and cover photo actions, picking a cover photo, the two-code email change, and saving a
 * newly uploaded photo to the user. editPage is the common starting path. Before each test, the
 * stub server is started and a user signed in. After each test, the signed-in user held in
 * UserManager's live data is cleared. field pulls one decoded value out of a recorded form body.
 * layOut measures and lays out an activity at the screen's size so that grid children exist.
 */
package com.application.zomato.user.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.user.usermanager.UserManager
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.net.URLDecoder

/**
 * The own profile page's "Edit" opens the edit-profile page with the user's details; its checks
 * turn down a too-short name, a valid change is sent to the profile API and the page closes; its
 * phone, email and cover photo actions open their pages, and a new photo is saved to the user.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileFromProfileTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() {
        server.stop()
        // The saved profile is the app-wide signed-in user; a sign-out leaves none.
        (com.application.zomato.user.usermanager.UserManager.getUserLiveData() as androidx.lifecycle.MutableLiveData).value = null
    }

    private fun editPage(): EditProfileActivity {
        val profile = SignedInStart.open("zomato://u/42", UserProfileActivity::class.java)
        // Waits for the profile's name so that the edit tap acts on a loaded profile.
        waitFor { find(profile.window.decorView, "Asha Verma") != null }
        profile.findViewById<View>(R.id.user_profile_edit).performClick()
        val intent = SignedInStart.started(EditProfileActivity::class.java)
        assertNotNull(intent)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        SignedInStart.idle()
        return edit
    }

    @Test
    fun theFormShowsTheUserAndSavesAChangedNameOnceItPassesTheChecks() {
        val edit = editPage()
        val root = edit.window.decorView
        assertEquals("Asha Verma", edit.binding.nameEditText.getText())
        assertEquals("Bengaluru", edit.binding.cityInput.getText())
        assertEquals("Weekend baker, weekday biryani hunter.", edit.binding.bioInput.getText())
        assertNotNull(find(root, "9876543210"))
        assertNotNull(find(root, "asha@example.com"))

        // "As" has 2 characters, one short of the 3 required, so saving must show the toast and
        // post nothing.
        edit.binding.nameEditText.setText("As")
        edit.binding.secondaryButton.performClick()
        SignedInStart.idle()
        assertEquals("Name should have at least 3 characters", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path!!.startsWith("/v2/user/edit_profile") })

        edit.binding.nameEditText.setText("Asha Verma Rao")
        edit.binding.secondaryButton.performClick()
        waitFor { edit.isFinishing }
        // single fails on zero posts or on more than one, which also proves the rejected attempt
        // posted nothing.
        val post = server.requests.single { it.path!!.startsWith("/v2/user/edit_profile") }
        val body = post.body.clone().readUtf8()
        // The unchanged phone, email and city are sent alongside the new name.
        assertEquals("Asha Verma Rao", field(body, "name"))
        assertEquals("9876543210", field(body, "phone"))
        assertEquals("asha@example.com", field(body, "email"))
        assertEquals("Bengaluru", field(body, "city"))
        // The finished page's result code must be 601.
        assertEquals(601, shadowOf(edit).resultCode)
    }

    @Test
    fun phoneEmailAndCoverPhotoActionsOpenTheirPages() {
        val edit = editPage()
        // submitButton is the phone action, skipButton is the email action and the "Edit" label is
        // the cover photo action.
        edit.binding.submitButton.performClick()
        val phone = SignedInStart.started(PhoneVerificationActivity::class.java)
        assertNotNull(phone)
        assertEquals("9876543210", phone!!.getStringExtra("PHONE_NUMBER_BUNDLE_KEY"))
        // The country code travels with the number as a separate extra.
        assertEquals("+44", phone.getStringExtra("COUNTRY_CODE_BUNDLE_KEY"))

        edit.binding.skipButton.performClick()
        val email = SignedInStart.started(Profile2FAActivity::class.java)
        assertNotNull(email)
        // The entity_type extra tells the two-factor activity that the email is being changed.
        assertEquals("email", email!!.getStringExtra("entity_type"))

        SignedInStart.tap(edit, "Edit")
        val cover = SignedInStart.started(CoverPhotoActivity::class.java)
        assertNotNull(cover)
    }

    @Test
    fun coverPhotoPageShowsThePhotosAndPickingOneSetsIt() {
        val edit = editPage()
        SignedInStart.tap(edit, "Edit")
        val page = Robolectric.buildActivity(CoverPhotoActivity::class.java, SignedInStart.started(CoverPhotoActivity::class.java)).setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.rv)
        // Polls until the adapter holds all three photos.
        waitFor { grid.adapter?.itemCount == 3 }
        assertEquals(3, grid.adapter!!.itemCount)
        // Without a measure and layout pass, the RecyclerView has no child views and getChildAt
        // would return null.
        layOut(page)
        // The photo in use is shown as picked, the others faded.
        assertTrue(grid.getChildAt(0).isSelected)
        grid.getChildAt(1).performClick()
        waitFor { server.requests.any { it.path!!.startsWith("/v2/user_cover_photo/set") } }
        val post = server.requests.single { it.path!!.startsWith("/v2/user_cover_photo/set") }
        // The posted ucp_id must be c2, the id for the tapped second cell.
        assertEquals("c2", field(post.body.clone().readUtf8(), "ucp_id"))
        // Each poll lays the page out again, so the rebound cells reflect the new selection.
        waitFor { layOut(page); grid.getChildAt(1).isSelected }
        assertTrue(grid.getChildAt(1).isSelected)
        // Only the newly picked cell stays selected.
        assertTrue(!grid.getChildAt(0).isSelected)
    }

    @Test
    fun emailChangeIsVerifiedWithTwoCodesAndANewPhotoIsSavedToTheUser() {
        val edit = editPage()
        edit.binding.skipButton.performClick()
        val twoFactor = Robolectric.buildActivity(Profile2FAActivity::class.java,
            SignedInStart.started(Profile2FAActivity::class.java)).setup().get()
        val root = twoFactor.window.decorView
        waitFor { find(root, "Enter the code we sent to your email") != null }
        assertNotNull(find(root, "A 6-digit code went to asha@example.com"))
        val codePage = twoFactor.supportFragmentManager.findFragmentByTag(Otp2FAFragment::class.java.name) as Otp2FAFragment

        // Five digits: the code is not sent and verify stays off.
        codePage.binding!!.otpEditText.setText("12345")
        SignedInStart.idle()
        assertTrue(!codePage.binding!!.submitButton.isEnabled)
        assertTrue(server.requests.none { it.path!!.startsWith("/gw/user/auth/verification/verify") })

        // The sixth digit sends the code with no button tap, so the test waits for the next step's
        // heading instead.
        codePage.binding!!.otpEditText.setText("123456")
        waitFor { find(root, "Enter your new email address") != null }
        val check = server.requests.single { it.path!!.startsWith("/gw/user/auth/verification/verify") }.body.clone().readUtf8()
        // The JSON body must carry both the typed code and the check hash; the body also serves as
        // the failure message.
        assertTrue(check, check.contains("\"otp\":\"123456\"") && check.contains("\"hash\":\"sfa-check-1\""))
        val form = twoFactor.supportFragmentManager.findFragmentByTag(UpdateContact2FAFragment::class.java.name) as UpdateContact2FAFragment
        val input = form.binding!!.inputField.editText!!
        // The field starts with the current email, and the button stays off until the text
        // differs.
        assertEquals("asha@example.com", input.text.toString())
        assertTrue(!form.binding!!.button.isEnabled)
        input.setText("asha.v@example.com")
        assertTrue(form.binding!!.button.isEnabled)
        form.binding!!.button.performClick()

        waitFor { server.requests.any { it.path!!.startsWith("/gw/user/email/update/init") } }
        // A new code fragment replaces the old one under the same tag; waiting for newEmail to be
        // set ensures the old fragment is not the one read.
        waitFor { (twoFactor.supportFragmentManager.findFragmentByTag(Otp2FAFragment::class.java.name) as? Otp2FAFragment)?.newEmail != null }
        val newCodePage = twoFactor.supportFragmentManager.findFragmentByTag(Otp2FAFragment::class.java.name) as Otp2FAFragment
        assertEquals("asha.v@example.com", newCodePage.newEmail)
        // The fragment's binding exists only once its view has been created.
        waitFor { newCodePage.binding != null }
        newCodePage.binding!!.otpEditText.setText("654321")
        waitFor { server.requests.any { it.path!!.startsWith("/gw/user/email/update/verify") } }
        val update = server.requests.single { it.path!!.startsWith("/gw/user/email/update/verify") }.body.clone().readUtf8()
        assertTrue(update, update.contains("\"email\":\"asha.v@example.com\"") && update.contains("\"hash\":\"sfa-update-2\""))
        // Gives the update's answer up to 40 rounds of 100 ms of looper time to finish the
        // activity.
        for (i in 0 until 40) { if (twoFactor.isFinishing) break; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) }
        assertTrue(twoFactor.isFinishing)
        val result = shadowOf(twoFactor).resultIntent
        assertEquals("asha.v@example.com", result.getStringExtra("new_email"))

        // The edit page hears the answer and shows the new email.
        shadowOf(edit).receiveResult(SignedInStart.run { android.content.Intent(edit, Profile2FAActivity::class.java) }, Activity.RESULT_OK, result)
        SignedInStart.idle()
        assertNotNull(find(edit.window.decorView, "asha.v@example.com"))

        // A new photo then goes up; the saved user gets it with its flag and its large image.
        edit.binding.actionButton.performClick()
        val picker = SignedInStart.started(SelectMediaActivity::class.java)!!
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's answer is a list holding one Photo that points at the temporary file's URI.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("selected_media_photo_list", arrayListOf(Photo(Uri.fromFile(photo).toString()))))
        // The saved user gets its thumb image only after the upload answers, so the test polls on
        // it.
        waitFor { UserManager.getUserLiveData().value?.get_thumb_image() != null }
        val user = UserManager.getUserLiveData().value!!
        assertTrue(user.isThumbExists)
        assertEquals("https://images.example.com/u/42/large.jpg", user.largeImage)
    }

    /**
     * Splits the body on & and each pair on its first = only, takes the first pair with the given
     * name and URL-decodes its value. For example, "ucp_id=c2&x=1" with name ucp_id gives "c2".
     * first throws if no pair has the name.
     */
    private fun field(body: String, name: String): String =
        body.split("&").map { it.split("=", limit = 2) }.first { it[0] == name }.let { URLDecoder.decode(it[1], "UTF-8") }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        val m = activity.resources.displayMetrics
        // Measures with EXACTLY the display's width and height in pixels, then places the root at
        // 0,0 at that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, m.widthPixels, m.heightPixels)
    }

}
