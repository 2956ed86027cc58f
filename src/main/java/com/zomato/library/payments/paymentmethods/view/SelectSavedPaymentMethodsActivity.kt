package com.zomato.library.payments.paymentmethods.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The user's saved payment methods.
 * The screen's content is not written yet.
 */
class SelectSavedPaymentMethodsActivity : ZBaseActivity()
