/*
 * Carries the values a menu checkout button is drawn from: price texts, item count, tax and
 * message texts, visibility and enabled flags, plus optional snackbar and animation data.
 */
package com.library.zomato.ordering.menucart.models

import app.cart.messages.SnackBarMessageModel
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Four properties are open so a subclass can override message, show, enabled and positiveMessage.
 */
open class MenuCheckoutButtonData(
    val unitPrice: String,
    val discountPrice: String,
    val count: Int,
    val taxDisplayableText: String?,
    open val message: String?,
    val taxes: String?,
    open val show: Boolean,
    open val enabled: Boolean,
    open val positiveMessage: Boolean,
    val extraText: String,
    val rightCenterText: ZTextData? = null,
    val includeDot: Boolean = true,
    val movSnackBarMessage: SnackBarMessageModel? = null,
    val shouldAnimate: Boolean = true,
    val snackBarData: OfferSnackBarData? = null,
    val showSnackbarUpdateAnimation: Boolean = false,
    val bottomTitle: TextData? = null
)
