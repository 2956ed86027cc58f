/*
 * Hosts the card-tracking fragment under a shared Edition toolbar and handles the result that
 * comes back from OTP verification. onCreate binds the toolbar and adds the fragment, and the
 * fragment reaches the toolbar through the EditionToolbarListener methods. When OTP verification
 * returns a JSON string, it is parsed into a post response. On success each of its next actions
 * runs in order, and then the activity finishes. On failure the response message is shown and the
 * activity stays open.
 */
package com.zomato.library.edition.cardtracking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import app.ui.base.BaseActivity
import edition.cardtracking.listeners.ToolbarActionHandler
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionToolbarListener
import app.edition.interaction.ClassNameKey
import app.events.Event
import app.events.EventBus
import app.http.GsonHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData

class EditionCardTrackingActivity : BaseActivity(), EditionToolbarListener {

    /**
     * Assigned in onCreate, and every use goes through a safe call.
     */
    var toolbar: EditionToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarActionHandler(this)
        toolbar?.setCloseIcon()
        // After recreation the restored fragment stays in the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.fl_edition_container, EditionCardTrackingFragment.newInstance(), "CardTracking")
            .commit()
    }

    override fun setTextData(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.Companion.create(25, title))
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bind(model, this)
    }

    override fun setButtonData(buttonData: ButtonData) {
        //no op
    }

    /**
     * Guards against showing a toast once the activity is finishing or destroyed, and shows
     * nothing for a null or empty message.
     */
    fun showToast(message: String?) {
        if (!isFinishing && !isDestroyed) {
            if (!message.isNullOrEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is handled, so a cancelled verification leaves
        // the screen unchanged.
        if (requestCode == OTP_VERIFICATON_REQUEST && resultCode == Activity.RESULT_OK) {
            val otpResponse = data?.getStringExtra(OTP_VERIFIED_RESPONSE)
            // A missing extra shows a generic error and keeps the activity open.
            if (otpResponse != null) {
                val postResponse = GsonHelper.fromJson<EditionCardTrackingPageOTPPostResponse>(otpResponse, EditionCardTrackingPageOTPPostResponse::class.java)
                if (!isFinishing && !isDestroyed) {
                    if (postResponse != null) {
                        // Only the exact string "success" counts as success; any other status,
                        // including null, toasts the message and stays.
                        if (postResponse.status == "success") {
                            postResponse.multiNextAction?.let { actions ->
                                for (action in actions) {
                                    when (action.type) {
                                        "deeplink" -> {
                                            // A deeplink action without a URL finishes the
                                            // activity and returns from this method, so later
                                            // actions are skipped.
                                            val deeplink = (action.data as? DeeplinkActionData)?.url ?: return finish()
                                            if (deeplink.startsWith("lifecycle", ignoreCase = true)) {
                                                // Absent means false, and getBooleanQueryParameter
                                                // treats "false" or "0" as false and any other value
                                                // as true.
                                                val activateCard = Uri.parse(deeplink).getBooleanQueryParameter("activate_card", false)
                                                val intents = ArrayList<Intent>()
                                                // The navigator may be null, and then only the
                                                // dashboard is launched.
                                                val baseIntent = app.edition.deeplink.EditionDeeplinkRouter.navigator?.buildEditionIntent(this)
                                                val dashboardIntent = EditionDashboardActivity.createIntent(this, activateCard, postResponse.bottomSheetData)
                                                // When a card is being activated, the base screen is launched beneath the dashboard
                                                if (activateCard && baseIntent != null) {
                                                    intents.add(baseIntent)
                                                }
                                                intents.add(dashboardIntent)
                                                // For example, lifecycle?activate_card=true with a
                                                // navigator gives [base, dashboard], and
                                                // startActivities puts the dashboard on top with the
                                                // base screen behind it. Without activation or
                                                // without a base intent, only the dashboard starts.
                                                // Both paths use the same fade animation.
                                                if (intents.size > 1) {
                                                    startActivities(
                                                        intents.toTypedArray(),
                                                        ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in_fast, R.anim.fade_out_fast).toBundle()
                                                    )
                                                } else {
                                                    startActivity(
                                                        intents[0],
                                                        ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in_fast, R.anim.fade_out_fast).toBundle()
                                                    )
                                                }
                                            } else {
                                                // Deeplinks that are not lifecycle links go to the
                                                // shared overlay action handler.
                                                EditionOverlayUtils.handleAction(this, action)
                                            }
                                        }
                                        "refresh_pages" -> {
                                            (action.actionData as? List<*>)?.forEach { item ->
                                                val refreshModel = (item as? RefreshPagesData)?.refreshPageData as? EditionRefreshPagesModel
                                                // Only items that are RefreshPagesData carrying an
                                                // EditionRefreshPagesModel are posted on the event
                                                // bus, and all other items are ignored.
                                                if (refreshModel != null) {
                                                    EventBus.post(Event(ClassNameKey, refreshModel))
                                                }
                                            }
                                        }
                                        else -> EditionOverlayUtils.handleAction(this, action)
                                    }
                                }
                            }
                            // Runs after all actions, and also when multiNextAction is null.
                            finish()
                        } else {
                            showToast(postResponse.message)
                        }
                    } else {
                        // A response that does not parse closes the screen without any message.
                        finish()
                    }
                }
            } else {
                showToast(getString(R.string.error_generic))
            }
        }
    }

    companion object {
        /**
         * A result is processed only when its request code equals this value.
         */
        const val OTP_VERIFICATON_REQUEST = 9779
        /**
         * Intent extra key under which the verified response arrives as a JSON string.
         */
        const val OTP_VERIFIED_RESPONSE = "OTP_VERIFIED_RESPONSE"
    }

}
