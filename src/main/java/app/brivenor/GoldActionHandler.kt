package app.brivenor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.actions.api.OrderUtils
import app.analytics.AnalyticsEvent
import app.auth.social.ListUtils
import f.a.a.a.callbacks.ContextLauncher
import app.quaretix.actions.SearchActions
import app.utils.ActivityUtils
import app.resources3.ResourceUtils
import app.sdk.util.SessionPrefs
import app.ui.dialog.AlertDialogBuilder
import app.ui.utils.setWindowBackgroundColor
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData

object GoldActionHandler {

    /**
     * Picks a branch by the runtime type of the action data. A null context or searchActions makes
     * the affected step do nothing, with no error.
     */
    @Suppress("CyclomaticComplexMethod")
    fun handleGoldAction(
        context: Context?,
        searchActions: SearchActions?,
        data: GoldActionWithTrackingData
    ) {
        // Without click data nothing happens, not even the interaction id below.
        val clickData = data.data ?: return
        val actionData = clickData.actionItemData?.actionData
        // Recorded before dispatch, so it is kept even when a branch returns early or shows
        // nothing.
        clickData.actionItemData?.interactionId?.let { SessionPrefs.addInteractionId(it) }

        when {
            actionData is AlertActionData -> {
                val actionData = clickData.actionItemData?.actionData as? AlertActionData ?: return
                // Every "@@" in the title and message is replaced with this text.
                val saveAmountString = ListUtils.toSafeString(clickData.replaceWithText)
                val onPositiveAction: () -> Unit = {
                    searchActions?.onGoldActionButtonClicked(clickData.source)
                }
                // The negative button has no action of its own.
                val onNegativeAction: () -> Unit = {}
                val alertActionData = AlertActionData(
                    actionData.title?.replace("@@", saveAmountString),
                    actionData.message?.replace("@@", saveAmountString),
                    actionData.image, actionData.postivedialogActionItem, actionData.negativedialogActionItem
                )

                // With a negative item the two-button builder dialog is used. Otherwise a custom
                // one-button layout is inflated.
                if (alertActionData.negativedialogActionItem != null) {
                    context?.let {
                        val confirmGoldPlanDialog = AlertDialogBuilder.Builder(it)
                        confirmGoldPlanDialog.message = alertActionData.message
                        confirmGoldPlanDialog.title = alertActionData.title
                        // Falls back to the OK string when the positive item has no text.
                        confirmGoldPlanDialog.positiveButtonText =
                            alertActionData.postivedialogActionItem?.text
                                ?: ResourceUtils.getString3(R.string.small_ok)
                        if (alertActionData.negativedialogActionItem != null) {
                            confirmGoldPlanDialog.negativeButtonText =
                                alertActionData.negativedialogActionItem?.text
                                    ?: ResourceUtils.getString3(R.string.cancel)
                        }
                        confirmGoldPlanDialog.actionListener =
                            AlertDialogClickListener(alertActionData, onPositiveAction, onNegativeAction)
                        val dialog = confirmGoldPlanDialog.show()
                        dialog.setCancelable(true)
                    }
                } else {
                    context?.let {
                        val builder = AlertDialog.Builder(it)
                        // Inflated without a parent, so layout params on the layout's root element
                        // are not applied.
                        val dialogView =
                            LayoutInflater.from(it).inflate(R.layout.layout_gold_dialog, null, false)
                        val actionButton = dialogView.findViewById<ZTextView>(R.id.action_button)
                        builder.setView(dialogView)

                        dialogView.findViewById<TextView>(R.id.title).setTextOrHide(
                            alertActionData.title
                        )
                        dialogView.findViewById<TextView>(R.id.message).setTextOrHide(
                            alertActionData.message
                        )
                        actionButton.text = alertActionData.postivedialogActionItem?.text

                        val color = ResourceUtils.getColor2(R.color.z_color_background)
                        val radius =
                            ResourceUtils.getDimension3(R.dimen.sushi_corner_radius)
                        ViewUtils.setRoundedBackground(
                            dialogView.findViewById<View>(R.id.root),
                            color,
                            radius
                        )

                        val dialog = builder.create()

                        // Color 0 makes the window transparent, so only the rounded root
                        // background shows.
                        dialog.window?.let { window ->
                            setWindowBackgroundColor(0, window)
                        }
                        dialog.show()
                        actionButton.setOnClickListener(
                            ButtonClickListener(
                                dialog,
                                alertActionData,
                                onPositiveAction
                            )
                        )
                    }
                }
            }

            actionData is AuthActionData -> {
                // After login this handler runs again with successAction as the action item, so a
                // chained action of any handled type works.
                val actionData = data.data?.actionItemData?.actionData as? AuthActionData ?: return
                val successAction = actionData.successAction
                val postLoginLambda: () -> Unit = {
                    handleGoldAction(
                        context,
                        searchActions,
                        data.copy(data = clickData.copy(actionItemData = successAction))
                    )
                }
                // With an existing token the success action runs at once. Otherwise it waits for
                // login, and never runs if the context is not a ContextLauncher.
                if (OrderUtils.hasLegacyAccessToken()) {
                    postLoginLambda.invoke()
                } else {
                    val launcher = context as? ContextLauncher
                    launcher?.withContext({ postLoginLambda.invoke() }, null)
                }
            }

            actionData is GoldPlanPageActionData -> {
                val source = clickData.source
                val position = data.resId
                val userGold = data.userGold

                AnalyticsEvent.builder().apply {
                    eventName = "O2GoldPlanPageClicked"
                    var1 = position.toString()
                    // var1 is data.resId. var2 is "1" for a gold user, otherwise
                    // "0".
                    var2 = if (userGold) "1" else "0"
                    // Source codes 0, 1 and 8 log as menu, and 2, 7 and 9 log as cart. Any other
                    // code sends an empty string.
                    val sourceName = when (source) {
                        0, 1 -> "menu"

                        2, 7 -> "cart"
                        8 -> "menu"
                        9 -> "cart"
                        else -> ""
                    }
                    var3 = sourceName
                }.send()

                val goldPlanPageActionData =
                    clickData.actionItemData?.actionData as? GoldPlanPageActionData ?: return
                searchActions?.openGoldPlanPage(
                    GoldPlanBottomSheetFragment.InitModel(
                        goldPlanPageActionData,
                        true,
                        clickData.source
                    )
                )
            }

            actionData is DeeplinkActionData -> {
                // Without a context the deeplink is dropped.
                context?.let { ActivityUtils.openDeeplink(it, actionData.url ?: return, null) }
            }

            // Only RefreshPagesData entries with page type "cart" or "menu" are acted on. Every
            // other entry is ignored.
            actionData is ArrayList<*> -> {
                actionData.forEach {
                    if (it is RefreshPagesData) {
                        when (it.refreshPageType) {
                            "cart" -> searchActions?.refreshCart()
                            "menu" -> searchActions?.refreshMenu()
                        }
                    }
                }
            }

            actionData is ProOrderBuyProResult -> {
                // A missing plan id becomes 0 and a missing cost becomes 0.0.
                searchActions?.updateGoldPlan(
                    GoldPlanResult(
                        actionData.planId ?: 0,
                        actionData.planCost?.toDouble() ?: 0.0,
                        actionData.popupId,
                        actionData.source
                    )
                )
            }

            else -> {
                // A missing action type and any type other than "open_menu_page" both fall back to
                // the gold button click for this source.
                clickData.actionItemData?.actionType?.let { type ->
                    when (type) {
                        "open_menu_page" -> {
                            searchActions?.openMenuPage()
                        }

                        else -> {
                            searchActions?.onGoldActionButtonClicked(clickData.source)
                        }
                    }
                } ?: run {
                    searchActions?.onGoldActionButtonClicked(clickData.source)
                }
            }
        }
    }
}
