/*
 * Implements the navigator that EditionDeeplinkRouter calls on the host, with fixed answers.
 * buildEditionIntent returns the intent passed in, every user counts as an edition user, and
 * request and result codes are 0. Actions given to handleAction are collected in handled in call
 * order. Calls that would show UI, start phone verification or open a URL do nothing, and
 * getContext throws, so any flow that asks for it fails at once.
 */
package com.zomato.library.edition

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.location.EditionLocationCallbacks
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The host's side of the router in tests: gives [home] as the screen under edition flows. */
class TestNavigator(private val home: Intent?) : EditionDeeplinkRouter.EditionNavigator {
    /**
     * Each handleAction call adds one entry, duplicates included, and nothing ever clears the
     * list.
     */
    val handled = ArrayList<ActionItemData>()
    /**
     * When home is null, the router gets a null intent.
     */
    override fun buildEditionIntent(context: Context): Intent? = home
    override fun addFragmentToContainer(context: Context, fragment: Fragment, stringId: Int) {}
    override fun isEditionUser(): Boolean = true
    override fun getPendingRequestCode(): Int = 0
    /**
     * Throws instead of returning a context, so a code path that reaches it fails inside the test.
     */
    override fun getContext(): Context = throw UnsupportedOperationException()
    override fun getResultCodeFor(intent: Intent): Int = 0
    /**
     * isSubCall is ignored and only the action data is kept.
     */
    override fun handleAction(activity: Activity, actionItemData: ActionItemData, isSubCall: Boolean) {
        handled += actionItemData
    }
    override fun showBottomSheet(activity: Activity, callbacks: EditionLocationCallbacks) {}
    override fun startPhoneVerification(
        activity: Activity, requestCode: Int, mobileNumber: String, requestId: Int, countryId: Int,
        countryIsdCode: String, otpLength: Int, flow: String?, otpReferenceNumber: String,
        titleText: String?, pageTitleText: String?, extras: HashMap<String, Any?>?, showSkip: Boolean
    ) {}
    override fun showAlertDialog(context: Context, data: EditionAlertDialogData, onActionClicked: (ButtonData) -> Unit) {}
    override fun openWebUrl(context: Context, url: String) {}
    override fun clearSession() {}
}
