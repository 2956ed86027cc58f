/*
 * Routes user interactions from listing snippets. Restaurant clicks go straight to the view model.
 * Generic action clicks, type-9 rating changes and type-40 item clicks each take a click action,
 * check it with the view model's isActionNullOrEmpty, and pass it to a.handleActionItemData along
 * with the current activity. The activity is held weakly, so once it is collected the handler
 * still runs but passes a null activity, and fireDeeplink does nothing.
 */
package app.valdalor.action

import app.client.core.user.genericlisting.viewmodel.GenericListingViewModel
import app.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import q8.b0.a
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ActionHandler(
    activity: FragmentActivity?,
    private val viewModel: GenericListingViewModel
) : ValdaLorInteractionListener {

    /**
     * Holding the activity weakly keeps this handler from stopping it being garbage collected, so
     * every read through the activity getter may yield null.
     */
    private val activityRef = WeakReference(activity)
    val activity: FragmentActivity?
        get() = activityRef.get()

    override fun fireDeeplink(deeplink: String?) {
        // The elvis return leaves the function before openDeeplink when the deeplink is null, and
        // the let skips the call entirely when the activity is gone.
        activity?.let { ActivityUtils.openDeeplink(it, deeplink ?: return, null) }
    }

    override fun onRestaurantClick(
        restaurantData: ZResCardBaseData?,
        pageConfig: ActionItemData?,
        extraAttributes: ActionItemData?
    ) {
        // The view model decides what a restaurant click does; this handler only passes the card
        // data and extra attributes through.
        viewModel.handleRestaurantClick(restaurantData, extraAttributes)
    }

    override fun onActionClicked(actionItem: ActionItemData?, data: UniversalRvData?) {
        // Null or empty actions stop here and never reach a.handleActionItemData.
        if (!viewModel.isActionNullOrEmpty(actionItem)) {
            a.handleActionItemData(actionItem, activity, null, null, 12)
        }
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        return
    }

    override fun onTextSnippetType9RatingChanged(type9Data: ZTextSnippetType9Data?, rating: Int) {
        // A rating change fires the snippet's clickAction through the same check as
        // onActionClicked. With a null type9Data the safe call yields a null action, so nothing is
        // fired.
        val clickAction = type9Data?.clickAction
        if (!viewModel.isActionNullOrEmpty(clickAction)) {
            a.handleActionItemData(clickAction, activity, null, null, 12)
        }
    }

    override fun onType40ItemClicked(type40Data: ImageTextSnippetDataType40?) {
        // The type-40 item's clickAction goes through the same gate, and a null item yields a null
        // action that the check rejects.
        if (!viewModel.isActionNullOrEmpty(type40Data?.clickAction)) {
            a.handleActionItemData(type40Data?.clickAction, activity, null, null, 12)
        }
    }

    override fun onImageTextType35Click(type35Data: ImageTextSnippetDataType35) {
        return
    }

    override fun titleButtonClicked(baseData: TitleRvData) {
        return
    }

}
