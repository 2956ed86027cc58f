/*
 * Reacts to the result of a KYC options submission by choosing the user's next step. A next action
 * wins first: "refresh_pages" actions are broadcast as events on EventBus, and any other action
 * type is handed to the deeplink navigator. Without a next action, a checkout URL together with a
 * listen URL opens the KYC web view; a checkout URL alone, or no checkout URL, shows an error
 * overlay whose retry action matches the missing piece. Nothing happens unless the value is an
 * EditionKYCOptionsPostResponseModel and the fragment has an activity.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBus
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.options.EditionKYCOptionsCheckoutAction as CheckoutUrlRetryAction
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsListenAction as ListenUrlRetryAction
import com.zomato.ui.lib.data.action.RefreshPagesData
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import edition.ui.events.EditionEvents

class PostResponseObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as EditionGenericFormPostResponse?)?.apply {
            with(fragment) {
                // Other EditionGenericFormPostResponse subtypes pass the null check above but are
                // ignored here.
                val kycPostModel = this@apply as? EditionKYCOptionsPostResponseModel
                if (kycPostModel != null) {
                    // A fragment with no activity drops the whole response.
                    activity?.also { hostActivity ->
                        if (kycPostModel.nextAction != null) {
                            // Only the type string "refresh_pages" is matched; a null or any other
                            // type goes to the navigator.
                            when(kycPostModel.nextAction?.type) {
                                "refresh_pages" -> {
                                    (kycPostModel.nextAction?.actionData as? List<*>)?.forEach {
                                        ((it as? RefreshPagesData)?.refreshPageData as? EditionRefreshPagesModel)?.let { refreshPagesModel ->
                                            val event = Event(EditionEvents.refreshPageEventKey, refreshPagesModel)
                                            EventBus.post(event)
                                        }
                                    }
                                }

                                else -> {
                                    // If the navigator is null, no action runs.
                                    kycPostModel.nextAction?.let { action ->
                                        EditionDeeplinkRouter.navigator?.handleAction(
                                            hostActivity,
                                            action.toActionItemData()
                                        )
                                    }
                                }
                            }
                        } else if (kycPostModel.webViewData?.checkoutURL != null) {
                            // Both URLs are needed for the web view; the popup fields read next
                            // may be null and are passed on as they are.
                            if (kycPostModel.webViewData?.listenURL != null) {
                                val webViewTitle = kycPostModel.webViewData?.webViewTitle
                                val popupUrl = kycPostModel.webViewData?.popupURL
                                val screenTimeoutDuration = kycPostModel.webViewData?.popupDuration
                                val popupRequestType = kycPostModel.webViewData?.popupRequestType

                                startActivity(
                                    EditionDeeplinkRouter.createKycWebViewIntent(
                                        hostActivity,
                                        kycPostModel.webViewData?.checkoutURL!!,
                                        kycPostModel.webViewData?.listenURL!!,
                                        webViewTitle,
                                        popupUrl,
                                        popupRequestType,
                                        screenTimeoutDuration
                                    )
                                )
                            } else {
                                // A checkout URL without a listen URL shows an error overlay with
                                // the listen retry action.
                                formOverlay?.setItem(
                                    EditionOverlayUtils.buildErrorOverlayData(
                                        -1,
                                        EditionErrorCodes.getErrorCode(EditionErrorCodes.BROWNIE),
                                        "",
                                        ListenUrlRetryAction(fragment)
                                    )
                                )
                            }
                        } else {
                            // No next action and no checkout URL shows an error overlay with the
                            // checkout retry action.
                            formOverlay?.setItem(
                                EditionOverlayUtils.buildErrorOverlayData(
                                    -1,
                                    EditionErrorCodes.getErrorCode(EditionErrorCodes.OREO),
                                    "",
                                    CheckoutUrlRetryAction(fragment)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
