/*
 * Receives the result of an in-app update info request. If the view model agrees the update should
 * be shown, it turns PIP off, records when the update was shown, logs analytics and launches the
 * update flow.
 */
package app.crystal.ui

import app.actions.api.AnalyticsHelper
import app.crystal.snippets.support.PipUtils
import app.resources3.PrefsHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.OnSuccessListener
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class InAppSuccessListener<ResultT>(
    val fragment: CrystalFragmentV2
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // The result is cast to AppUpdateInfo, so any other non-null type throws
        // ClassCastException.
        val intent: AppUpdateInfo? = result as AppUpdateInfo?
        val pageData = fragment.viewModel
        if (pageData != null && pageData.shouldShowUpdate(intent)) {
            PipUtils.enabled = false

            PrefsHelper.putLong("in_app_shown_time", System.currentTimeMillis())
            val resId = fragment.viewModel?.getResId() ?: ""
            val cartId = fragment.viewModel?.getCartId() ?: ""
            AnalyticsHelper.trackInAppUpdateShown(resId, cartId)

            if (fragment.activity != null) {
                val sessionManager: AppUpdateManager? = fragment.sessionManager
                // The last argument is the request code handed back to the activity's result
                // callback; nothing is launched if the fragment has no activity.
                sessionManager?.startUpdateFlowForResult(intent, 0, fragment.activity, 17362)
            }
        }
    }
}
