/*
 * Carries the title, message and button texts shown on payment failure, plus action lists for two
 * buttons. Every field defaults to null.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PaymentFailureData constructor(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    val buttonOneActionList: List<ActionItemData>? = null,
    val buttonTwoActionList: List<ActionItemData>? = null
) : Serializable
