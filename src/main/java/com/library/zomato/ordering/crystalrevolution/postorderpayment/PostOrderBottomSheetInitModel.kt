package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import java.io.Serializable

/** Which result sheet the post-order payment page shows. */
enum class BottomSheetState {
    TYPE_SHOW_SUCCESS,
    TYPE_SHOW_FAILURE
}

/** The result sheet's state and its texts: the failure's, or the success's. */
data class PostOrderBottomSheetInitModel(
    val state: BottomSheetState,
    val failureData: PaymentFailureData? = null,
    val paymentSuccessData: PostOrderPaymentSuccessData? = null
) : Serializable
