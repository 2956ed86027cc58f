/*
 * Adapts a CartRepoImpl to the CartDataProvider interface, so cart logic can read payment,
 * voucher, credit, gold, offer, instruction and user data without reaching into the repository
 * itself. Most properties pass straight through to the repository. The others build a new wrapper
 * on each read, so they reflect the repository's state at the moment of access. The class caches
 * nothing and holds no state besides the repository reference.
 */
package com.library.zomato.ordering.menucart.repo

import app.http.GsonHelper
import app.actions.api.GiftingContextHolder
import app.menucart.providers.ExtraUserResProvider
import app.scheduling.OrderSchedulingConstants
import com.google.gson.JsonParseException
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResData
import com.zomato.commons.logging.ZCrashLogger

class CartDataProviderImpl(private val cartRepo: CartRepoImpl) : CartDataProvider {
    override val cartVoucherDataProvider get() = cartRepo.cartVoucherDataProvider

    /**
     * This is rebuilt from current repository fields on every read. The vendor id is sent only in
     * the pre-address flow. The vendor auth key is sent only in that flow and only when it is
     * non-empty; otherwise both are null.
     */
    override val extraUserResDataProvider: CartDataProvider.ExtraUserResDataProvider get() {
        // For the address id: with no user address and no location address id, the value is "0". A
        // selected user address whose id is null also ends as "0" through the elvis.
        val extraUserResData = ExtraUserResData(
            cartRepo.user?.phone,
            cartRepo.resId.toString(),
            // The location's address id is only used when no user address is selected
            (cartRepo.selectedLocation.userAddress.let { address ->
                if (address != null) address.id else cartRepo.selectedLocation.zomatoLocation?.addressId
            } ?: 0).toString(),
            cartRepo.vendorId.toString().takeIf { cartRepo.isPreAddress },
            cartRepo.takeIf {
                (it.isPreAddress && cartRepo.vendorAuthKey.isNullOrEmpty().not())
            }?.vendorAuthKey,
            cartRepo.contactId,
            cartRepo.userName
        )
        return ExtraUserResProvider(extraUserResData)
    }

    override val zomatoCreditDataProvider get() = cartRepo.zomatoCreditDataProvider

    override val actionDataMap get() = cartRepo.actionMappings

    override val appContextualDataProvider: CartDataProvider.AppContextualParamsDataProvider get() =
        AppContextualParamsProvider()

    override val instructionDataProvider get() = InstructionDataProvider()

    override val offerDataProvider get() = OfferDataProvider()

    override val paymentDataProvider get() = cartRepo.paymentDataProvider

    /**
     * Each read first sets goldApplied on the repository's own gold provider object from the
     * shared model, so that flag is refreshed on every access. The result is null when the
     * repository has no gold provider.
     */
    override val goldDataProvider: CartDataProvider.GoldDataProvider? get() {
        return cartRepo.goldCartDataProvider?.apply {
            goldApplied = cartRepo.sharedModel.isGoldApplied
        }
    }

    override val menuCartInitModelProvider: MenuCartInitModel get() = cartRepo.sharedModel.initModel

    /**
     * It reads only global holders and never the repository, so it is nested without inner.
     */
    private class AppContextualParamsProvider : CartDataProvider.AppContextualParamsDataProvider {
        /**
         * On each read, the scheduling id and gifting context are serialised into a JSON string
         * with the shared Gson instance. A JsonParseException is logged and yields null rather
         * than propagating.
         */
        override val appContextualParams: String? get() =
            try {
                AppContextualParams(
                    SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                    GiftingContextHolder.contextualParams,
                    GiftingContextHolder.extras
                ).let {
                    GsonHelper.gson.toJson(it)
                }
            } catch (e: JsonParseException) {
                ZCrashLogger.logException(e)
                null
            }
    }

    inner class InstructionDataProvider : CartDataProvider.InstructionDataProvider {
        override val instruction get() = cartRepo.deliveryInstructionData
    }

    inner class OfferDataProvider : CartDataProvider.OfferDataProvider {
        /**
         * The list is empty when the shared model has no popup handler, or when that handler has
         * no popup ids.
         */
        override val offerPopupImpressionList: List<String> get() =
            cartRepo
                .sharedModel
                .menuOfferUnlockPopupHandler
                ?.popupIds
                ?: ArrayList()
    }
}
