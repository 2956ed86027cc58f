package com.library.zomato.ordering.menucart.repo

import app.http.GsonHelper
import app.actions.api.GiftingContextHolder
import app.menucart.providers.ExtraUserResProvider
import app.ordering.library.features.scheduling.OrderSchedulingConstants
import com.google.gson.JsonParseException
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResData
import com.zomato.commons.logging.ZCrashLogger

class CartDataProviderImpl(private val cartRepo: CartRepoImpl) : CartDataProvider {
    override fun getCartVoucherDataProvider() = cartRepo.cartVoucherDataProvider

    override fun getExtraUserResDataProvider(): CartDataProvider.ExtraUserResDataProvider {
        // Vendor id is sent only in the pre-address flow, and the auth key only when that flow has
        // a non-empty key. Otherwise both are null.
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

    override fun getZomatoCreditDataProvider() = cartRepo.zomatoCreditDataProvider

    override fun getActionDataMap() = cartRepo.actionMappings

    override fun getAppContextualDataProvider(): CartDataProvider.AppContextualParamsDataProvider =
        AppContextualParamsProvider()

    override fun getInstructionDataProvider() = InstructionDataProvider()

    override fun getOfferDataProvider() = OfferDataProvider()

    override fun getPaymentDataProvider() = cartRepo.paymentDataProvider

    override fun getGoldDataProvider(): CartDataProvider.GoldDataProvider {
        // The same provider instance is returned on every call, so its gold flag is refreshed from
        // the shared model each time.
        return cartRepo.goldCartDataProvider.apply {
            goldApplied = cartRepo.sharedModel.isGoldApplied
        }
    }

    override fun getMenuCartInitModelProvider(): MenuCartInitModel = cartRepo.sharedModel.initModel

    private class AppContextualParamsProvider : CartDataProvider.AppContextualParamsDataProvider {
        /**
         * A JsonParseException while serialising is logged and turns into null, so the cart goes
         * on without contextual params. Other exceptions propagate.
         */
        override fun getAppContextualParams(): String? =
            try {
                AppContextualParams(
                    SchedulingAppContextualParamsData(OrderSchedulingConstants.selectedOrderTime),
                    GiftingContextHolder.contextualParams,
                    GiftingContextHolder.extras
                ).let {
                    GsonHelper.gson.n(it)
                }
            } catch (e: JsonParseException) {
                ZCrashLogger.c(e)
                null
            }
    }

    /**
     * Inner, so the instruction is read from cartRepo at call time rather than captured once.
     */
    inner class InstructionDataProvider : CartDataProvider.InstructionDataProvider {
        override fun getInstruction() = cartRepo.deliveryInstructionData
    }

    inner class OfferDataProvider : CartDataProvider.OfferDataProvider {
        /**
         * Falls back to a fresh empty list when there is no popup handler or it has no ids.
         */
        override fun getOfferPopupImpressionList(): List<String> =
            cartRepo
                .sharedModel
                .menuOfferUnlockPopupHandler
                ?.popupIds
                ?: ArrayList()
    }
}
