/*
 * Provides an abstract activity base that turns a back press into handling of the stored edition
 * action. handleBackPress passes actionItemData to handleActionData, which opens a dynamic sheet
 * for API-type data and then marks the shared actionState consumed, so later presses return false.
 */
package app.edition.interaction

import androidx.appcompat.app.AppCompatActivity
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import edition.data.repository.EditionListRepository
import app.ui.base.BaseActivity
import app.ui.base.SearchTabsCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.views.EditionToolbar

abstract class EditionBaseFragment : BaseActivity(), SearchTabsCallback {

    open var toolbar: EditionToolbar? = null
        get() = field

    var actionItemData: EditionActionItemData? = null
    val actionState = EditionActionState()

    override fun handleBackPress(): Boolean {
        return handleActionData(this, actionItemData)
    }

    /**
     * Returns true only when a sheet opens; e.g. the first back press with API data opens the
     * sheet and returns true, and the second press returns false.
     */
    open fun handleActionData(activity: AppCompatActivity?, actionItemData: EditionActionItemData?): Boolean {
        if (actionState.consumed || activity == null || actionItemData == null) {
            return false
        }

        val actionData = actionItemData.actionData ?: return false
        when (actionData) {
            is EditionAPIData -> {
                val fragmentManager = activity.supportFragmentManager
                // A null url returns false without showing anything or setting the flag.
                val dynamicSheetUrl = actionData.url ?: return false
                EditionDeeplinkRouter.showDynamicSheet(
                    fragmentManager,
                    dynamicSheetUrl,
                    EditionListRepository(RetrofitHelper.createService(EditionApi::class.java)),
                    actionData.requestType,
                    actionData.body
                )
                actionState.consumed = true
                return true
            }
            else -> EditionDeeplinkRouter.navigator?.handleAction(
                activity,
                actionItemData.toActionItemData()
            )
        }
        // Non-API actions reach here after the navigator has seen them, so they return false and
        // never set the flag.
        return false
    }
}
