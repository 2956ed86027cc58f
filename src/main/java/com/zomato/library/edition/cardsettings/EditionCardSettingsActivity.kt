/*
 * Hosts the card settings page and handles the OTP check that guards it. On a fresh start,
 * onCreate shows the settings fragment and requests a card-controls OTP. A successful reply opens
 * phone verification with request code 9779. The intent extra "OTP_VERIFIED_RESPONSE" is the
 * shared state: the first verified result is stored there and the fragment is rebuilt from it. Any
 * later 9779 result is treated as a form post response, whose actions run before the screen
 * closes. The extra is copied into the saved state and restored into the intent, so recreation
 * keeps the page data and the first-result check.
 */
package com.zomato.library.edition.cardsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.events.Event
import app.events.EventBus
import app.http.GsonHelper
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionToolbarListener
import app.edition.interaction.ClassNameKey
import app.edition.interaction.EditionBaseFragment
import app.base.edition.lib.viewmodel.EditionToolbarInteraction
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.RefreshPagesData

class EditionCardSettingsActivity : EditionBaseFragment(), EditionToolbarListener {

    /**
     * Deliberately empty, so button data pushed by the fragment has no effect on this screen.
     */
    public override fun setButtonData(buttonData: ButtonData) {}

    public override fun setTextData(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(25, title))
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        // Binds the toolbar with this activity as its listener; nothing happens before onCreate
        // assigns the toolbar.
        toolbar?.bind(model, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the verification screen launched in onCreate is handled; a
        // cancelled verification leaves the current page untouched.
        if (requestCode == 9779 && resultCode == Activity.RESULT_OK) {
            var postResponseMO: EditionGenericFormPostResponse?
            val str = data?.getStringExtra("OTP_VERIFIED_RESPONSE")
            // The settings check asked for at open: its answer is the page whose controls show.
            if (str != null && intent.getStringExtra("OTP_VERIFIED_RESPONSE") == null) {
                intent.putExtra("OTP_VERIFIED_RESPONSE", str)
                showSettings()
                return
            }
            // Every 9779 result after the first arrives here and is read as a generic form post
            // response.
            postResponseMO = if (str != null)
                GsonHelper.fromJson<EditionGenericFormPostResponse>(
                    str,
                    EditionGenericFormPostResponse::class.java
                ) else null
            // A missing or unparseable payload falls through to finish() below, closing the
            // screen.
            if (postResponseMO != null) {
                if (postResponseMO.status == "success") {
                    // A single nextAction takes precedence over multiNextAction; with neither, the
                    // success path only closes the screen.
                    when {
                        postResponseMO.nextAction != null ->
                            EditionOverlayUtils.handleActionItem(
                                this,
                                postResponseMO.nextAction
                            )
                        postResponseMO.multiNextAction != null ->
                            for (actionItemData in postResponseMO.multiNextAction) {
                                // Refresh actions are broadcast instead of handled locally: each
                                // RefreshPagesData whose refreshPageData is an
                                // EditionRefreshPagesModel becomes one EventBus event keyed by
                                // ClassNameKey. Entries of any other type are dropped.
                                if (actionItemData.type == "refresh_pages") {
                                    val actionData = actionItemData.actionData
                                    if (actionData is List<*>) {
                                        for (any in actionData)
                                            if (any is RefreshPagesData) {
                                                val model = any.refreshPageData
                                                val refreshPageModel =
                                                    if (model is EditionRefreshPagesModel) model else null
                                                if (refreshPageModel != null)
                                                    EventBus.post(
                                                        Event(
                                                            ClassNameKey,
                                                            refreshPageModel
                                                        )
                                                    )
                                            }
                                    }
                                    // Skips handleActionItem so a refresh action is not also run
                                    // as an ordinary action.
                                    continue
                                }
                                EditionOverlayUtils.handleActionItem(this, actionItemData)
                            }
                    }
                    // After the actions are dispatched the screen always closes on success.
                    finish()
                    return
                }
                // On a non-success status the screen stays open, so the user can retry from the
                // same page.
                val message = postResponseMO.message
                // The toast appears only while the activity is alive and the message is non-empty;
                // a null or "" message shows nothing.
                if (!isFinishing && !isDestroyed) {
                    val msg =  message?.isNotEmpty() == true
                    if (msg) Toast.makeText(this, message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            // An OK result with no payload at all also closes the screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = EditionToolbarInteraction(this)
        toolbar?.setCloseIcon()
        // Restoring the saved response into the intent keeps the first-result test in
        // onActivityResult false after recreation. Otherwise a later form result would be mistaken
        // for the page data.
        savedInstanceState?.getString("OTP_VERIFIED_RESPONSE")?.let {
            intent.putExtra("OTP_VERIFIED_RESPONSE", it)
        }
        // On a fresh start the fragment appears at once. Without a stored response it shows the
        // default error overlay until the OTP result triggers showSettings again.
        if (savedInstanceState == null) showSettings()
        // Opened without a checked OTP: the card controls' OTP is sent and the settings check runs
        // on the OTP screen, whose answer comes back to onActivityResult.
        if (savedInstanceState == null && intent.getStringExtra("OTP_VERIFIED_RESPONSE") == null) {
            // Starts the OTP request with empty request fields, against the card-controls generate
            // path.
            RetrofitHelper.createService(EditionApi::class.java)
                .generateOtp(EditionDeeplinkRouter.getCardControlsOtpGeneratePath(), EditionOTPRequestModel(null, null))
                .enqueue(object : ApiCallback<EditionCardActivationSubmitResponse>() {
                    // Failures are ignored, so the user stays on the error overlay without a retry
                    // prompt.
                    override fun onFailureImpl(call: Call<EditionCardActivationSubmitResponse>?, error: Throwable?) {}

                    override fun onResponseImpl(call: Call<EditionCardActivationSubmitResponse>, response: Response<EditionCardActivationSubmitResponse>) {
                        // Verification opens only when the body exists, its status is "success"
                        // and it carries a verificationModel.
                        response.body()?.takeIf { it.status == "success" }?.verificationModel?.let {
                            EditionDeeplinkRouter.showPhoneVerification(this@EditionCardSettingsActivity, 9779, it, null, "EditionSettings")
                        }
                    }
                })
        }
    }

    /**
     * Saves the response currently in the intent so onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.getStringExtra("OTP_VERIFIED_RESPONSE")?.let {
            outState.putString("OTP_VERIFIED_RESPONSE", it)
        }
    }

    /**
     * Always builds a new fragment that replaces whatever is in the container under the tag
     * "EditionCardSettings". Rebuilding it is how the page re-renders after the intent extra
     * changes. When the intent has no response, the arguments stay empty and the fragment shows
     * its error overlay.
     */
    private fun showSettings() {
        val str = intent.getStringExtra("OTP_VERIFIED_RESPONSE")
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction2 = supportFragmentManager.beginTransaction()
        val i = R.id.fl_edition_container
        var cardSettingsFragment: Fragment = EditionCardSettingsFragment()
        val bundle = Bundle()
        if (str != null)
            bundle.putString("OTP_VERIFIED_RESPONSE", str)
        cardSettingsFragment.arguments = bundle
        fragmentTransaction2.replace(i, cardSettingsFragment, "EditionCardSettings")
        fragmentTransaction2.commit()
    }

    companion object
}
