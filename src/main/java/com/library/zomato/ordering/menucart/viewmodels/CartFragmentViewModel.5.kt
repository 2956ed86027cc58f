package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actions.api.AnalyticsHelper
import app.analytics.AnalyticsEvent
import app.cart.messages.CartMessageHelper
import app.quaretix.search.SearchActions
import app.location.LocationSession
import app.resources3.ResourceUtils
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonListener
import app.tracking.AnalyticsTracker
import app.utils.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.library.paymentskit.utils.PaymentMethodData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Holds cart screen state and derives the checkout button shown at the bottom of the cart.
 */
class CartFragmentViewModel : ViewModel(), SearchActions, TextButtonListener,
    ImageTextType15Interaction {
    var hasLoadedOnce = false
    var isCartUpdated = false
    lateinit var cartRepo: CartRepoImpl
    lateinit var cartButtonData: MutableLiveData<NewCartButton.CartButtonData>
    var hasPendingUpdate = false

    /**
     * Rebuilds the checkout button from the current cart state and posts it. It needs cartRepo and
     * cartButtonData to be set first, because both are lateinit and fail if read before
     * assignment.
     */
    fun updateCheckoutButtonData() {
        var nextActionType = NextActionType.NONE
        // The server-driven button is used as-is only when the left title, right title and left
        // subtitle are all non-blank. Otherwise the client picks a step, or uses the partial
        // server data below.
        val hasCheckoutButtonData =
            !cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank() &&
                    !cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.rightTitle?.text.isNullOrBlank() &&
                    !cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.leftSubtitle?.text.isNullOrBlank()

        // This source is sent with the snackbar impression and becomes "o2" whenever server button
        // data is used.
        var source = "payment"
        var cartButtonTitleText = ""
        var leftTitleText: String? = ""
        var leftSubtitleText = ""
        var cartBubbleTopRightTextData = ""
        var messageBgColor: ZColorData? = null
        var showCartBubbleRightButton = false
        var shouldCartButtonEnable = true
        var rightButtonData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null
        if (hasCheckoutButtonData) {
            val checkoutButtonData = cartRepo.cartDataResponse.value?.checkoutButtonData
            cartButtonTitleText = StringUtils.nonNullString(checkoutButtonData?.rightButtonData?.rightTitle?.text)
            leftTitleText = StringUtils.nonNullString(checkoutButtonData?.rightButtonData?.leftTitle?.text)
            leftSubtitleText = StringUtils.nonNullString(checkoutButtonData?.rightButtonData?.leftSubtitle?.text)
            // The server message title wins. The payment instrument description is the fallback,
            // and an empty string means no message.
            cartBubbleTopRightTextData = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description
                        ?: ""
            nextActionType =
                getNextActionType(checkoutButtonData?.rightButtonData?.clickAction)
            messageBgColor =
                checkoutButtonData?.messageContainer?.bgColor?.let { color ->
                    ZColorData.create(
                        color,
                        defaultColor = R.color.menu_button_message_bg
                    )
                }
            // A missing shouldHideLeftView counts as hidden, so the payment view is not shown.
            showCartBubbleRightButton =
                !(checkoutButtonData?.shouldHideLeftView ?: true)
            // A missing isDisabled flag leaves the button enabled.
            shouldCartButtonEnable =
                !(cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            rightButtonData = null
            source = "o2"
        } else {
            val cartButtonTitleData = cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text
            if (cartButtonTitleData.isNullOrBlank()) {
                // The new-user flow needs all four conditions: no user details, an unserviceable
                // address or location, not a pickup flow, and no saved addresses.
                if (
                    !isUserDetailsAdded(cartRepo) &&
                    (!isAddressServiceable(cartRepo) || !isLocationServiceable(cartRepo)) &&
                    !isPickupFlow2(cartRepo) &&
                    cartRepo.cartDataResponse.value?.userHasAddresses != true
                ) {
                    cartButtonTitleText = ResourceUtils.getString(R.string.order_add_personal_details)
                    nextActionType = NextActionType.OPEN_NEW_USER_FLOW
                    showCartBubbleRightButton = false
                } else if (isUserDetailsAdded(cartRepo)) {
                    // These checks run in a fixed order: missing address, then unserviceable
                    // address, then PIN, then payment. The first match sets the action, so
                    // reordering them changes which step the user sees first.
                    if (getUserAddress2(cartRepo) == null && !cartRepo.isPreAddress &&
                        !isPickupFlow2(cartRepo)
                    ) {
                        if (cartRepo.cartDataResponse.value?.userHasAddresses == true) {
                            cartButtonTitleText = ResourceUtils.getString(R.string.select_address_at_next_step)
                            nextActionType = NextActionType.SELECT_ADDRESS
                        } else {
                            cartButtonTitleText = ResourceUtils.getString(R.string.add_address_at_next_step)
                            nextActionType = NextActionType.ADD_ADDRESS
                        }
                        showCartBubbleRightButton = true
                    } else if ((!isAddressServiceable(cartRepo) || !isLocationServiceable(cartRepo)) &&
                        !cartRepo.isPreAddress &&
                        !isPickupFlow2(cartRepo)
                    ) {
                        cartButtonTitleText =
                            ResourceUtils.getString(R.string.change_delivery_address_to_proceed)
                        nextActionType = NextActionType.CHANGE_ADDRESS
                        showCartBubbleRightButton = false
                    } else if (cartRepo.isPinRequired &&
                        (cartRepo.selectedLocation.userAddress?.isPinRequired ?: false) &&
                        !isPickupFlow2(cartRepo)
                    ) {
                        cartButtonTitleText = ResourceUtils.getString(R.string.order_add_pin)
                        nextActionType = NextActionType.ADD_PIN
                        showCartBubbleRightButton = false
                    } else if (cartRepo.paymentDataProvider.paymentInstrument != null) {
                        // A status of "0" marks a payment instrument that can't be used
                        if (cartRepo.paymentDataProvider.paymentInstrument?.status == "0") {
                            cartButtonTitleText =
                                ResourceUtils.getString(R.string.change_payment_method)
                            nextActionType = NextActionType.CHANGE_PAYMENT
                            cartBubbleTopRightTextData =
                                cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                            messageBgColor = null
                            shouldCartButtonEnable = true
                            showCartBubbleRightButton = true
                            rightButtonData = null
                            leftTitleText = ""
                            leftSubtitleText = ""
                        } else {
                            cartButtonTitleText =
                                cartRepo.paymentDataProvider.paymentInstrument?.cartCheckoutText
                                    ?: ResourceUtils.getString(R.string.place_order)
                            val dynamicMinimumOrderValue = cartRepo.dynamicMinimumOrderValue
                            val movInclusions = dynamicMinimumOrderValue?.includedCharges

                            // Without a dynamic minimum order value or its included charges, the
                            // plain subtotal is compared instead. Either way, the result drives
                            // the snackbar choice below.
                            val subtotalAfterMovInclusions = (if (dynamicMinimumOrderValue == null || movInclusions == null) {
                                cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt
                            } else {
                                cartRepo.getSubtotalAfterMovInclusions(
                                    movInclusions
                                )
                            })
                            // A subtotal of exactly 0.0 skips both the minimum-order snackbar and
                            // the cart limit error, so the button then enables and shows the
                            // payment description.
                            if (subtotalAfterMovInclusions != 0.0) {
                                val minimumOrderValue = cartRepo.dynamicMinimumOrderValue
                                if (minimumOrderValue != null) {
                                    val minOrderAmount = minimumOrderValue.minimumOrderAmount ?: 0.0
                                    // Zero is excluded above, so only a negative subtotal reaches
                                    // this branch and shows the "initial" snackbar state.
                                    if (subtotalAfterMovInclusions <= 0.0) {
                                        val initialData =
                                            minimumOrderValue.snackbar?.states
                                                ?.find { it.state == "initial" }?.initial
                                        if (initialData != null) {
                                            rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                                ZTextData.create(
                                                    13,
                                                    initialData.title
                                                ),
                                                ZImageData.create(
                                                    initialData.image,
                                                    borderColor = R.color.color_transparent
                                                ),
                                                initialData.color ?: minimumOrderValue.snackbar?.color
                                            )
                                        }
                                    } else if (subtotalAfterMovInclusions < minOrderAmount) {
                                        val itemAddedData = minimumOrderValue.snackbar?.states
                                            ?.find { it.state == "item_added" }?.itemAdded
                                        // The shortfall is filled into the "${min_order_amount}"
                                        // placeholder. For example, minimum 199.0 and subtotal
                                        // 150.0 give formatPriceAuto(49.0).
                                        val minOrderAmountText =
                                            CartMessageHelper.formatPriceAuto(
                                                (minOrderAmount - subtotalAfterMovInclusions)
                                            )
                                        val text = (itemAddedData?.title?.text ?: "")
                                            .replace(
                                                "\${min_order_amount}",
                                                minOrderAmountText
                                            )

                                        val titleData = ZTextData.create(
                                            13,
                                            itemAddedData?.title,
                                            text,
                                            maxLines = 2
                                        )

                                        // The snackbar is built only when the title text, after
                                        // substitution, is non-empty. A missing "item_added" state
                                        // leaves rightButtonData null, so the limit check below
                                        // can still apply.
                                        if (!TextUtils.isEmpty(text)) {
                                            rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                                titleData,
                                                ZImageData.create(
                                                    itemAddedData?.image,
                                                    borderColor = R.color.color_transparent
                                                ),
                                                itemAddedData?.color ?: minimumOrderValue.snackbar?.color
                                            )
                                        }
                                    }
                                }
                                // Without a minimum order snackbar, a cart limit error is shown instead
                                if (rightButtonData == null && !TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                                    rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                        ZTextData.create(
                                            13,
                                            text = cartRepo.checkLimitsAndGetErrorMessage(),
                                            textColor = R.color.sushi_white
                                        ),
                                        null,
                                        ColorData("black", "500")
                                    )
                                }
                            }
                            // A snackbar replaces the top-right message. The button then stays
                            // enabled only if below-minimum orders are accepted, and it is
                            // disabled when that flag is null.
                            if (rightButtonData != null) {
                                shouldCartButtonEnable = cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
                                cartBubbleTopRightTextData = ""
                            } else {
                                cartBubbleTopRightTextData =
                                    cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                                shouldCartButtonEnable = true
                            }
                            // A cancelable payment makes checkout show a cancel step before the
                            // order is placed.
                            nextActionType =
                                if (cartRepo.paymentDataProvider.isCancelable) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
                            leftTitleText = cartRepo.grandTotalDisplayCost
                            messageBgColor = null
                            leftSubtitleText = "TOTAL"
                            showCartBubbleRightButton = true
                        }
                    } else {
                        cartButtonTitleText =
                            ResourceUtils.getString(R.string.payment_add_payment)
                        nextActionType = NextActionType.ADD_PAYMENT
                        showCartBubbleRightButton = true
                    }
                } else {
                    // A known user name means only the phone number is missing. Otherwise the name
                    // is requested first.
                    cartButtonTitleText =
                        if (!TextUtils.isEmpty(cartRepo.userName)) ResourceUtils.getString(
                            R.string.enter_phone_number_at_next_step
                        ) else ResourceUtils.getString(R.string.enter_your_name_at_next_step)
                    nextActionType = NextActionType.ADD_PHONE
                    showCartBubbleRightButton = false
                }
            } else {
                // Here the left title is present but the button data is incomplete. The payment
                // instrument's checkout text takes priority over the server title, and the left
                // texts are blanked.
                val checkoutButtonData = cartRepo.cartDataResponse.value?.checkoutButtonData
                val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                var titleText = checkoutButtonData?.rightButtonData?.leftTitle?.text
                if (paymentInstrument != null) {
                    val cartCheckoutText = paymentInstrument.cartCheckoutText
                    if (cartCheckoutText != null) {
                        titleText = cartCheckoutText
                    }
                }
                cartButtonTitleText = StringUtils.nonNullString(titleText)
                cartBubbleTopRightTextData = checkoutButtonData?.messageContainer?.title?.text
                    ?: cartRepo.paymentDataProvider.paymentInstrument?.description
                            ?: ""
                nextActionType =
                    getNextActionType(checkoutButtonData?.rightButtonData?.clickAction)
                messageBgColor =
                    checkoutButtonData?.messageContainer?.bgColor?.let { color ->
                        ZColorData.create(
                            color,
                            defaultColor = R.color.menu_button_message_bg
                        )
                    }
                showCartBubbleRightButton =
                    !(checkoutButtonData?.shouldHideLeftView ?: true)
                shouldCartButtonEnable =
                    !(cartRepo.cartDataResponse.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
                source = "o2"
                rightButtonData = null
                leftTitleText = ""
                leftSubtitleText = ""
            }
        }
        // This impression fires once per ViewModel instance, however many times the button is
        // rebuilt.
        if (!hasLoadedOnce) {
            val analyticsBuilder = AnalyticsHelper.builder()
            analyticsBuilder.eventName = "CartUpdateLocationButtonImpression"
            analyticsBuilder.setVar(13, LocationSession.sessionId)
            AnalyticsTracker.track(analyticsBuilder.build(), "")
            hasLoadedOnce = true
        }
        val cartButtonDataData = NewCartButton.CartButtonData(
            NewCartButton.CartButtonData.CartButtonCheckoutData(
                cartButtonTitleText,
                leftTitleText,
                leftSubtitleText,
                shouldCartButtonEnable
            ),
            nextActionType
        )
        cartButtonDataData.messageText = cartBubbleTopRightTextData
        cartButtonDataData.messageBgColor = messageBgColor
        cartButtonDataData.snackBarMovCheckoutData = rightButtonData
        // Only one impression is tracked. The top-right message takes priority, and a snackbar is
        // tracked only when the message is empty and the snackbar has text.
        if (cartBubbleTopRightTextData.isNotEmpty()) {
            trackSnackbarMessage(cartBubbleTopRightTextData, source)
        } else if (rightButtonData != null) {
            val snackbarText = rightButtonData.text?.text
            if (snackbarText != null && snackbarText.isNotEmpty()) {
                trackSnackbarMessage(rightButtonData.text?.text?.toString(), "o2")
            }
        }
        // Payment method details reach the button only when an instrument exists and the
        // right-side view is shown. Otherwise the field is reset to null.
        cartButtonDataData.cartButtonPaymentData = if (cartRepo.paymentDataProvider.paymentInstrument != null && showCartBubbleRightButton) {
            val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
            CartPaymentData(
                PaymentMethodData(
                    paymentInstrument?.imageURL ?: "",
                    paymentInstrument?.displayText ?: "",
                    paymentInstrument?.subtitle ?: ""
                )
            )
        } else {
            null
        }
        // The checkout message impression is sent only while the cart can still be edited.
        if (isCartEditable()) {
            val resId = cartRepo.resId.toString()
            val cartActionType =
                cartButtonDataData.nextActionType.toString()
            val totalCartValue = cartRepo.grandTotalDisplayCost
            val cartPaymentMethodType = cartRepo.paymentDataProvider.selectedPaymentName
            val serviceType = cartRepo.serviceType
            val cartMessage = cartButtonDataData.messageText

            val analyticsBuilder = AnalyticsEvent.builder()
            analyticsBuilder.eventName = "CartCheckoutMessageImpression"
            analyticsBuilder.resId = resId
            analyticsBuilder.var2 = cartActionType
            analyticsBuilder.var3 = totalCartValue
            analyticsBuilder.var4 = cartPaymentMethodType
            analyticsBuilder.var5 = serviceType
            analyticsBuilder.var6 = cartMessage

            AnalyticsTracker.track(analyticsBuilder.build(), "")
        }

        // postValue lets this run off the main thread. Several posts made before the main thread
        // runs collapse into the last value.
        cartButtonData.postValue(cartButtonDataData)
    }
}
