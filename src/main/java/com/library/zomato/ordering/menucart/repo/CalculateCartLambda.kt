/*
 * Builds and sends the calculate-cart request for the cart repository, then handles the response
 * on the main thread. Each call cancels the repository's previous job and launches a new
 * background job. That job syncs the local order from the current selections and stops early when
 * no dishes remain. Otherwise it collects query parameters from the cart's data providers into a
 * form body, posts a loading state and calls the fetcher. A success with payments data continues
 * the cart flow, while errors or missing payments data are logged and reset the cart timestamp.
 * All shared state (job, LiveData, providers, timestamps) lives on the passed repository.
 */
package com.library.zomato.ordering.menucart.repo

import app.http.GsonHelper as BaseGsonParser
import app.commons.base.parsing.query.NetworkUtils
import app.commons.base.utils.ListUtils
import app.resources3.PrefsHelper
import app.commons.config.tier.ZTierResolverUtils
import app.library.ordering.core.menucart.CartActionCallback
import app.cart.messages.CartUtils
import app.library.ordering.core.menucart.providers.CartVoucherDataProviderImpl
import app.library.ordering.core.menucart.providers.GoldDataProviderImpl
import app.library.ordering.core.menucart.providers.ZomatoCreditDataProviderImpl
import app.promo.payment.PromoPaymentState
import app.library.ordering.core.scheduling.OrderSchedulingConstants
import app.library.ordering.core.tracking.InteractionTracker
import app.actions.api.GiftingContextHolder
import app.actions.api.OrderUtils
import app.actions.api.ScreenFailureLogger
import com.google.gson.JsonParseException
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import java.util.Locale

/**
 * A function object, so it can be passed around and run later, for example through InvokeRunnable.
 * showFullLoader decides whether the loading state drops the previous result, and a non-null
 * paymentsData takes precedence over the payments data in the response.
 */
class CalculateCartLambda(
    private val repo: CartRepoImpl,
    private val cartPageLoadCallType: CartPageLoadCallType,
    private val showFullLoader: Boolean,
    private val paymentsData: PaymentsData?,
    private val payLaterHelper: CartActionCallback?
) : () -> Unit {
    override fun invoke() {
        // Cancelling first leaves only the newest calculation in flight, so an older response
        // cannot be handled after a newer request has been started.
        repo.job?.cancel()
        repo.job = repo.launchOnBackground(repo.makeOrderExceptionHandler) {
            repo.localOrderMaintainer.run {
                // The local order is refreshed from the repository before getCleanedUpOrder, so
                // the order sent reflects the current items, gold plan and subtotal.
                updateDishes(repo.selectedItems)
                updateGoldMemberShip(repo.goldPlanResult)
                updateSubTotal2(repo.getSubTotal2())
            }
            val order = repo.localOrderMaintainer.getCleanedUpOrder(repo.isGoldApplied)
            // A null or empty dish list sends no request: the page load count goes back to 0 and
            // null is posted so observers can clear the cart result.
            if (ListUtils.isNullOrEmpty(order.dishes)) {
                repo.pageLoadCount = 0
                repo.calculateCartLD.postValue(null)
                return@launchOnBackground
            }
            val deliveryMode = if (repo.sharedModel.isPickupFlow) "takeaway" else "delivery"
            val orderString = CartUtils.helper(order)
            // Cart post-back params are used only when non-null and non-empty; for example, an
            // empty string falls back to the menu post-back params.
            val menuPostBackParams = (repo.cartPostBackParams
                ?.run {
                    takeIf { length > 0 }
                }
                ?: repo.menuPostBackParams)

            val postBackSource = repo.postBackSource ?: ""
            val requestTimestamp = System.currentTimeMillis()
            // A membership source is sent only when tipping is enabled and the gold plan has a
            // source.
            val membershipSource = repo.goldPlanResult?.source
                ?.takeIf { repo.isTipEnabled }
                ?.let { getGoldMembershipSource(it) }
            val calculateCartQueryParams = repo.orderRequestHelper.run {
                HashMap<String, String>().also {
                    addPaymentParams(it, repo.cartDataProvider.paymentDataProvider)
                    val zomatoCreditProvider =
                        repo.cartDataProvider.zomatoCreditDataProvider as ZomatoCreditDataProviderImpl
                    // When credits are available, applying them sends apply=1 and removed=0;
                    // otherwise a user removal sends removed=1. When credits are unavailable,
                    // neither key is set.
                    if (zomatoCreditProvider.isCreditsAvailable) {
                        if (zomatoCreditProvider.applyCredits) {
                            it["apply_zomato_credits"] = "1"
                            it["user_removed_zcredits"] = "0"
                        } else if (zomatoCreditProvider.creditsRemovedByUser) {
                            it["user_removed_zcredits"] = "1"
                        }
                    }
                    val voucherProvider =
                        repo.cartDataProvider.cartVoucherDataProvider as CartVoucherDataProviderImpl
                    // The voucher code is added only when it is non-null and non-empty.
                    voucherProvider.voucherCode?.takeIf { code -> code.isNotEmpty() }?.let { code ->
                        it["voucher_code"] = code
                    }
                    voucherProvider.voucherCode?.takeIf { code -> code.isNotEmpty() }?.let { code ->
                        it["voucher_code"] = code
                    }
                    // The removed voucher is reported once: the flag is cleared after the keys are
                    // added, so the next calculation does not resend it.
                    if (voucherProvider.isVoucherRemoved && voucherProvider.isPromoApplied() &&
                        !voucherProvider.removedVoucherCode.isNullOrEmpty()
                    ) {
                        it["removed_voucher_code"] = voucherProvider.removedVoucherCode ?: ""
                        it["is_voucher_removed"] = "1"
                        voucherProvider.isVoucherRemoved = false
                    }
                    it["gold_unlocked"] =
                        if ((repo.cartDataProvider.goldDataProvider as GoldDataProviderImpl).isGoldApplied) "1" else "0"
                    val extraUserResDataProvider = repo.cartDataProvider.extraUserResDataProvider
                    // Missing user and restaurant values are sent as empty strings, so these keys
                    // are always present in the request.
                    it["phone"] = extraUserResDataProvider.userPhone ?: ""
                    it["auth_key"] = extraUserResDataProvider.venderAuthkey ?: ""
                    it["vendor_id"] = extraUserResDataProvider.vendorID ?: ""
                    it["res_id"] = extraUserResDataProvider.restaurantID ?: ""
                    it["address_id"] = extraUserResDataProvider.addressID ?: ""
                    it["include_payment_info"] = "1"
                    it["delivery_instruction"] =
                        repo.cartDataProvider.instructionDataProvider.instruction ?: ""
                    // If serialization throws JsonParseException, the error is logged and the null
                    // result becomes an empty string through orEmpty.
                    it["app_contextual_params"] = try {
                        BaseGsonParser.getGson().toJson(
                            AppContextualParams(
                                SchedulingAppContextualParamsData(
                                    OrderSchedulingConstants.orderSchedulingState
                                ),
                                GiftingContextHolder.contextualParamsData,
                                GiftingContextHolder.extras
                            )
                        )
                    } catch (e: JsonParseException) {
                        ZCrashLogger.logException(e)
                        null
                    }.orEmpty()
                    // Because putAll runs after the keys above, init-model query params with the
                    // same names overwrite them. The keys set below override any of them in turn.
                    it.putAll(NetworkUtils.toStringMap(repo.cartDataProvider.menuCartInitModelProvider.queryParamMap))
                    // Enum names are lowercased with the default locale before sending.
                    it["cart_config_mode"] = repo.initModel.cartConfigMode.name.lowercase(Locale.getDefault())
                    it["cart_mode"] = repo.cartMode.name.lowercase(Locale.getDefault())
                    it["delivery_mode"] = deliveryMode
                    it["order"] = orderString
                    membershipSource?.run { it["membership_source"] = this }
                    // Offer popup impressions are sent only when the list is non-empty; a
                    // serialization failure is logged and the key is left out.
                    if (repo.cartDataProvider.offerDataProvider.offerPopupImpressionList.isNotEmpty()) {
                        try {
                            BaseGsonParser.convertObjectToJsonString(
                                repo.cartDataProvider.offerDataProvider.offerPopupImpressionList
                            )?.let { impressionsString ->
                                it["offer_popup_impressions"] = impressionsString
                            }
                        } catch (t: Throwable) {
                            ZCrashLogger.logException(t)
                        }
                    }
                    it["payments_sdk_consumer"] = "zomato_pas_android_sdk"
                    ZTierResolverUtils.getBuildTimeTierPasEnvironment()
                    it["payments_sdk_version"] = 145.toString()
                    repo.cartDataProvider.extraUserResDataProvider.selectedContactId?.run {
                        it["contact_id"] = this
                    }

                    // Without a legacy access token the guest name is the user's name when
                    // non-empty, else the stored delivery alias, else an empty string.
                    if (!OrderUtils.hasLegacyAccessToken()) {
                        it["guest_user_name"] =
                            repo.cartDataProvider.extraUserResDataProvider.userName.takeIf {
                                !it.isNullOrEmpty()
                            } ?: PrefsHelper.getString("delivery_alias", "")
                    }

                    // One try covers all three tracking entries. If an earlier conversion throws,
                    // the later keys are skipped but keys already added stay in the map.
                    try {
                        it["interacted_action_ids"] =
                            BaseGsonParser.convertObjectToJsonString(InteractionTracker.getInteractedActionIds())
                        it["interacted_blocker_ids"] =
                            BaseGsonParser.convertObjectToJsonString(InteractionTracker.getInteractedBlockerIds())
                        // Action mappings are sent as a list of the map's values, and only when
                        // there is at least one.
                        val mappings = repo.actionMappings.run {
                            values.toMutableList().takeIf { it.isNotEmpty() }
                        }
                        mappings?.let { list ->
                            it["action_mappings"] = BaseGsonParser.convertObjectToJsonString(list)
                        }

                    } catch (t: Throwable) {
                        ZCrashLogger.logException(t)
                    }
                }
            }.run {
                // The finished map is encoded as a form body, which becomes the request's query
                // params.
                OrderUtils.buildFormBody(this)
            }
            val requestBuilder = CalculateCartRequestBody(
                repo.sharedModel.resId,
                calculateCartQueryParams,
                orderString,
                menuPostBackParams,
                requestTimestamp,
                repo.cartMode,
                cartPageLoadCallType,
                postBackSource
            )
            // With a full loader the loading state carries no data. Otherwise it keeps the
            // previous result's data, so the screen can keep showing it while loading.
            repo.calculateCartResultLD.postValue(
                Resource.loading(if (showFullLoader) null else repo.calculateCartResultLD.value?.data)
            )

            // The fetch runs inside the background job. Its result is handled on the main thread
            // below.
            val response = repo.orderRequestHelper.calculateCartFetcher.getData(requestBuilder)
            repo.launchOnMain {
                repo.run {
                    when (response.status) {
                        NetworkResource.Status.SUCCESS -> {
                            // Leftover credit, error and auto-apply state from earlier attempts is
                            // cleared before the new payments data is applied.
                            paymentDataProvider.run {
                                zomatoCreditOutOfAppData = null
                                paymentError = null
                                isAutoApplied = false
                            }
                            (response.data as CalculateCart?)?.paymentsData?.let { paymentsData ->
                                val baseTemplateTextToKeepFromCache =
                                    this@CalculateCartLambda.paymentsData ?: paymentsData
                                // The chosen payments data is stored both on the provider and on
                                // the shared PromoPaymentState instance before the flow continues.
                                paymentDataProvider.paymentsData = baseTemplateTextToKeepFromCache
                                PromoPaymentState.getInstance()?.paymentsData = baseTemplateTextToKeepFromCache
                                launchOnMain {
                                    continueCalculateCartFlow(
                                        baseTemplateTextToKeepFromCache,
                                        this@CalculateCartLambda.paymentsData,
                                        response,
                                        payLaterHelper
                                    )
                                }
                            } ?: run {
                                // A success without payments data is treated as a failure: it is
                                // logged, the cart timestamp is reset and
                                // continueCalculateCartFlow is not called.
                                val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL
                                ScreenFailureLogger.logScreenFailure(
                                    SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                                    "Payments data is null",
                                    "order/new_cart.json",
                                    "${errorCode.errorCode()}, ${errorCode.errorMessage()}"
                                )
                                repo.resetCartTimestamp()
                            }
                        }
                        // An error status is logged as a cart screen failure and resets the cart
                        // timestamp. Any other status is ignored.
                        NetworkResource.Status.ERROR -> {
                            val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API
                            ScreenFailureLogger.logScreenFailure(
                                SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                                "Calculate cart staus ${NetworkResource.Status.ERROR.name}",
                                "order/new_cart.json",
                                "${errorCode.errorCode()}, ${errorCode.errorMessage()}"
                            )
                            repo.resetCartTimestamp()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // start() only has an effect on a job that has not started yet; on a job that is already
        // running it does nothing.
        repo.job?.start()
        // The timestamp is set right after the job is scheduled, before the response arrives.
        repo.viewCartClickTimestamp = System.currentTimeMillis()
    }
}
